/*
 * Adapts the more-apps list to a RecyclerView: each row shows an app name and an icon fetched from
 * adClass.BASEURL plus the entry's url, with a progress bar visible while the image loads. Row
 * views are sized from screen height when their holder is built. Tapping an icon shows the
 * interstitial ad, asks adClass.setAdd for the next one, and opens the app's Play Store page by
 * package name. The shared moreAppsData field is overwritten by each bind and each click, so it
 * only holds the last entry touched.
 */
package com.mimemex.magicaltabla;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

public class moreAppAdp extends RecyclerView.Adapter<moreAppAdp.MyViewHolder> 
{
	Context context;
	ArrayList<MoreAppsData> arrayList;
	MoreAppsData moreAppsData;
	DisplayImageOptions imageOptions;

	public moreAppAdp(Context context,ArrayList<MoreAppsData> arrayList) 
	{
		this.context = context;
		this.arrayList = arrayList;
		// The bundled icon stands in for an empty URI, a failed load and a load in progress;
		// images are cached in memory and on disk so rebinding a scrolled row can reuse them.
		imageOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.icon)

		.showImageOnFail(R.drawable.icon)

		.showImageOnLoading(R.drawable.icon)

		.cacheInMemory(true)

		.cacheOnDisk(true)

		.build();
		}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) 
	{
		View itemView = LayoutInflater.from(parent.getContext())
		.inflate(R.layout.rowmoreapps, parent, false);

		return new MyViewHolder(itemView);
		}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, int position) 
	{
		moreAppsData = arrayList.get(position);
		holder.appName.setText(moreAppsData.getName());
		
		// Loading state drives only the progress bar: it appears on start and hides on completion,
		// failure or cancellation.
		ImageLoader.getInstance().displayImage(adClass.BASEURL+ moreAppsData.getUrl(),
				holder.appIcon, imageOptions,new SimpleImageLoadingListener()
		{
			@Override
			public void onLoadingCancelled(String imageUri, View view) 
			{
				super.onLoadingCancelled(imageUri, view);
				holder.progressBar1.setVisibility(View.GONE);
			}
			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage) 
			{
				super.onLoadingComplete(imageUri, view, loadedImage);
				holder.progressBar1.setVisibility(View.GONE);

			}

			@Override
			public void onLoadingFailed(String imageUri, View view,
					FailReason failReason) 
			{
				super.onLoadingFailed(imageUri, view, failReason);
				holder.progressBar1.setVisibility(View.GONE);

			}

			@Override
			public void onLoadingStarted(String imageUri, View view)
			{
				super.onLoadingStarted(imageUri, view);
				holder.progressBar1.setVisibility(View.VISIBLE);
				
			}

		});
		}

	@Override
	public int getItemCount() 
	{
		return arrayList.size();
		}

	public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener 
	{
		public TextView appName;
		ImageView appIcon;
		ProgressBar progressBar1;
		public MyViewHolder(View view) 
		{
			super(view);

			appIcon = view.findViewById(R.id.appicon);
			appName = view.findViewById(R.id.txtAppName);
			progressBar1=view.findViewById(R.id.progressBar1);
			
		    appIcon.setOnClickListener(this);
		    setScreenRes(view);

			}
		
		private void setScreenRes(View view) {
			// Sizes scale from a 1280-pixel-high reference; on a 1920-pixel screen the icon is
			// 1920*200/1280 = 300 square and appDetails is 450 high by 450*240/300 = 360 wide,
			// with integer division truncating each step.
			int ScreenHeight = view.getResources().getDisplayMetrics().heightPixels;
			
			RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) appIcon.getLayoutParams();
			int th = (ScreenHeight * 200) / 1280;
			int tw = (th * 200) / 200;
			rlp.width = tw;
			rlp.height = th;
			FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) view.findViewById(R.id.appDetails).getLayoutParams();
			th = (ScreenHeight * 300) / 1280;
			tw = (th * 240) / 300;
			flp.width = tw;
			flp.height = th;
			

		}
		@Override
		public void onClick(View v) {
			switch (v.getId()) 
			{
			case R.id.appicon:
				adClass.mInterstitialAd.show();
				adClass.setAdd(context.getApplicationContext());
				// The entry is read from adClass.arrayListMoreApps, the same list MoreApps hands
				// this adapter, so the layout position indexes the tapped row.
				moreAppsData = adClass.arrayListMoreApps.get(getLayoutPosition());
				
				// If no activity can handle the view intent, the exception is printed and the tap
				// does nothing more.
				try 
				{
					context.startActivity((new Intent(android.content.Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id="+ moreAppsData.getPKName()))));
					} catch (ActivityNotFoundException ex) 
					{
					ex.printStackTrace();

					}
				break;
	
			default:
				break;
			}
		}
}
}
