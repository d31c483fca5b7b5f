/*
 * Shows the more-apps list as a three-column grid backed by adClass.arrayListMoreApps, with two
 * text buttons as the only ways out: one closes the screen, the other returns to SplaseScreen.
 */
package com.mimemex.magicaltabla;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class MoreApps extends Activity implements View.OnClickListener
{
	RecyclerView rcMoreApps;
	moreAppAdp moreappAdp;
	TextView txtCancel,txtExit;
	RecyclerView.LayoutManager mLayoutManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moreapps);
		
		 txtExit=findViewById(R.id.txtExit);
         txtExit.setOnClickListener(this);
         
         txtCancel=findViewById(R.id.txtCancel);
         txtCancel.setOnClickListener(this);
		rcMoreApps=findViewById(R.id.rcMoreApps);
		moreappAdp=new moreAppAdp(this, adClass.arrayListMoreApps);
		mLayoutManager = new LinearLayoutManager(getApplicationContext());
		
		// Three columns per row; this manager is the one set on the list below.
		mLayoutManager=new GridLayoutManager(this,3);
	
		rcMoreApps.setLayoutManager(mLayoutManager);
		rcMoreApps.setItemAnimator(new DefaultItemAnimator());
		rcMoreApps.setAdapter(moreappAdp);
	}
	/**
	 * Back is swallowed, so the user must pick Exit or Cancel.
	 */
	@Override
	public void onBackPressed()
	{
	
	}
	
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
		case R.id.txtExit:
			finish();
			break;
		case R.id.txtCancel:
			// Cancel starts SplaseScreen and then finishes, so this screen leaves the back stack
			// rather than staying under it.
			startActivity(new Intent(this, SplaseScreen.class));
			finish();
		break;
		default:
			break;
		}
	}
	
}
