package com.mimemex.magicaltabla;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mimemex.magicaltabla.Api.RequestBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The manifest's launcher activity. It starts the more-apps load in the background while the
 * player is still on this screen.
 */
public class SplaseScreen extends Activity implements View.OnClickListener
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splasescreen);
		findViewById(R.id.play).setOnClickListener(this);

		// MoreApps shows this interstitial when an icon is tapped, so it is made here first.
		adClass.setAdd(getApplicationContext());
		// moreAppAdp's icons need the loader; a second init is ignored.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		loadMoreApps();
	}

	/**
	 * Posts Moregames to BASEURL; a JSON array of {name, url, package} replaces the rows of
	 * adClass.arrayListMoreApps on the main thread. A failed or bad answer leaves the list as it is.
	 */
	private void loadMoreApps()
	{
		Request request = new Request.Builder().url(adClass.BASEURL)
				.post(RequestBuilder.Moregames(adClass.COMPANYID)).build();
		// enqueue runs the callbacks on OkHttp's own thread, not the main thread, which is why the
		// list is changed through runOnUiThread.
		new OkHttpClient().newCall(request).enqueue(new Callback()
		{
			@Override
			public void onFailure(Call call, IOException e)
			{
				// A network failure is only logged, and adClass.arrayListMoreApps keeps whatever
				// rows it had.
				e.printStackTrace();
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException
			{
				// Rows are gathered here first, so the shared list changes only on the main thread
				// and only after every row has parsed.
				final ArrayList<MoreAppsData> rows = new ArrayList<MoreAppsData>();
				try
				{
					if (!response.isSuccessful())
					{
						// A non-2xx answer ignores its body, and the finally block still closes
						// the response.
						return;
					}
					// The body must be a top-level JSON array. An object or any other text throws
					// JSONException.
					JSONArray apps = new JSONArray(response.body().string());
					for (int i = 0; i < apps.length(); i++)
					{
						JSONObject app = apps.getJSONObject(i);
						// getString throws when a key is missing or null, so one incomplete row
						// drops the whole answer.
						rows.add(new MoreAppsData(app.getString("name"), app.getString("url"),
								app.getString("package")));
					}
				} catch (JSONException e)
				{
					e.printStackTrace();
					return;
				} finally
				{
					// This runs on every path, including the early returns, so the response body
					// is always released.
					response.close();
				}
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						// The list is cleared and filled in place because moreAppAdp holds this
						// same object. An empty array from the server empties the list.
						adClass.arrayListMoreApps.clear();
						adClass.arrayListMoreApps.addAll(rows);
					}
				});
			}
		});
	}

	@Override
	public void onClick(View v)
	{
		// SplaseScreen stays beneath, so MainScreen's finish comes back here.
		startActivity(new Intent(this, MainScreen.class));
	}

	/**
	 * Back leaves through the exit screen, whose Cancel reopens this one.
	 */
	@Override
	public void onBackPressed()
	{
		startActivity(new Intent(this, MoreApps.class));
		finish();
	}
}
