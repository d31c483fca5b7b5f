package com.mimemex.magicaltabla;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * 
 * 
 * LOGIC FOR PLAYING ALL INSTRUMENTS
 * 
 * the arraylist first_Instr_Voice have high quality songs(differnt instruments
 * Voice) and are keept in order
 * 
 * for example: first songs should be of outertabla and second should be of
 * midel tabla third should be inner tabla .. till twelth which will be
 * harminiun or leftHand song
 * 
 * the arraylist first_Instr_Voice2 have low quality songs(differnt
 * instruments Voice) and all index respectively
 * 
 * for example any index of arrayLSit above will play same instruments index of arrayList below
 * 
 */
public class MainScreen extends Activity implements View.OnClickListener, RewardedVideoAdListener {
    /*
     * INSTANCIATING OBJECTS AND GLOBAL BOOLEAN VARIABLE CALLED highQuality
     */
    ImageView setLevel;
    /**
     * true picks first_Instr_Voice in getId, false picks first_Instr_Voice2; the setLevel click
     * flips it and swaps the button image to match.
     */
    boolean highQuality = true;// by default voice is high quality voice

    MediaPlayer mediaPlayer;

    Animation ani_tabla;
    /**
     * Both sound tables must stay the same length and in the same slot order, because getId reads
     * the same index from whichever one highQuality selects.
     */
    int[] first_Instr_Voice;
    int[] first_Instr_Voice2;

    ImageView firstouter, firstmiddel, firstinner, secondouter, secondmiddel, secondinner;
    ImageView itemleft, itemright, item1, item2, item3, item4;


   
    private RewardedVideoAd mRewardedVideoAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homescreen);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        MobileAds.initialize(this, getString(R.string.appid));
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
 
        loadRewardedVideoAd();

        
        ani_tabla = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tabla_scale);
        /*
         * INSTANCIATING ARRAYLIST FOR HIGH QUALITY SONGS
         */
        first_Instr_Voice = new int[] { R.raw.tbf_1, R.raw.tbf_2, R.raw.tbf_3, R.raw.tabs_1, R.raw.tabs_2,
                R.raw.tabs_3, R.raw.sharnai_1, R.raw.sitarsound, R.raw.other_3, R.raw.dhol,
                R.raw.darbuka5, R.raw.khanjri1 };

        /*
         * INSTANCIATING ARRAYLIST FOR LOW QUALITY SONGS
         */
        first_Instr_Voice2 = new int[] { R.raw.tabla_big_outer, R.raw.tabla_big_mid, R.raw.tabla_big_inner, R.raw.tabla_small_outer,
                R.raw.tabla_small_mid, R.raw.tabla_small_inner, R.raw.sharnai_2, R.raw.sitarsound, R.raw.other_3,
                R.raw.dhol, R.raw.fill, R.raw.khanjri1 };

        initView();

        // The interstitial is shown only once it has loaded; setAdd is called on both branches so
        // another one is requested either way.
        if (adClass.mInterstitialAd != null && adClass.mInterstitialAd.isLoaded()) {
            System.out.println(" in add onclick");
            adClass.mInterstitialAd.show();
            adClass.setAdd(getApplicationContext());
        } else {
            adClass.setAdd(getApplicationContext());
            
        }
        
        // This listener reads adClass.mInterstitialAd without a null check, so setAdd must have
        // created that object by this point.
        adClass.mInterstitialAd.setAdListener(new AdListener() {
            
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                adClass.setAdd(getApplicationContext());
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                adClass.setAdd(getApplicationContext());
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                adClass.setAdd(getApplicationContext());
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adClass.mInterstitialAd.show();        
            }
            
        });
        
        // This runs after initView because it resizes the views that initView looks up.
        setScreenRes();
    }

    /**
     * Sizes scale with screen height against a 720-pixel design height; for example a
     * 1080-pixel-tall screen gives the outer drums (1080*480)/720 = 720 pixels, square.
     */
    private void setScreenRes() {
        int ScreenHeight = getResources().getDisplayMetrics().heightPixels;

        // These casts require each drum view's parent in the layout to be a RelativeLayout, or a
        // ClassCastException is thrown.
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) firstouter
                .getLayoutParams();
        int th = (ScreenHeight * 480) / 720;
        rlp.height = th;
        rlp.width = th;

        RelativeLayout.LayoutParams rlp1 = (RelativeLayout.LayoutParams) firstmiddel
                .getLayoutParams();
        th = (ScreenHeight * 335) / 720;
        rlp1.height = th;
        rlp1.width = th;

        RelativeLayout.LayoutParams rlp2 = (RelativeLayout.LayoutParams) firstinner
                .getLayoutParams();
        th = (ScreenHeight * 171) / 720;
        rlp2.height = th;
        rlp2.width = th;

        RelativeLayout.LayoutParams rlp3 = (RelativeLayout.LayoutParams) secondouter
                .getLayoutParams();
        th = (ScreenHeight * 480) / 720;
        rlp3.height = th;
        rlp3.width = th;

        RelativeLayout.LayoutParams rlp4 = (RelativeLayout.LayoutParams) secondmiddel
                .getLayoutParams();
        th = (ScreenHeight * 335) / 720;
        rlp4.height = th;
        rlp4.width = th;

        RelativeLayout.LayoutParams rlp5 = (RelativeLayout.LayoutParams) secondinner
                .getLayoutParams();
        th = (ScreenHeight * 171) / 720;
        rlp5.height = th;
        rlp5.width = th;

        RelativeLayout.LayoutParams rlp6 = (RelativeLayout.LayoutParams) itemleft.getLayoutParams();
        th = (ScreenHeight * 128) / 720;
        rlp6.height = th;
        rlp6.width = th;

        RelativeLayout.LayoutParams rlp7 = (RelativeLayout.LayoutParams) itemright.getLayoutParams();
        th = (ScreenHeight * 128) / 720;
        rlp7.height = th;
        rlp7.width = th;

        // item1 to item4 sit in a LinearLayout and keep a 176:128 width-to-height ratio; at 1080
        // height th = 192 and tw = (192*176)/128 = 264.
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) item1.getLayoutParams();
        th = (ScreenHeight * 128) / 720;
        int tw = (th * 176) / 128;
        llp.height = th;
        llp.width = tw;

        LinearLayout.LayoutParams llp1 = (LinearLayout.LayoutParams) item2.getLayoutParams();
        th = (ScreenHeight * 128) / 720;
        tw = (th * 176) / 128;
        llp1.height = th;
        llp1.width = tw;

        LinearLayout.LayoutParams llp2 = (LinearLayout.LayoutParams) item3.getLayoutParams();
        th = (ScreenHeight * 128) / 720;
        tw = (th * 176) / 128;
        llp2.height = th;
        llp2.width = tw;

        LinearLayout.LayoutParams llp3 = (LinearLayout.LayoutParams) item4.getLayoutParams();
        th = (ScreenHeight * 128) / 720;
        tw = (th * 176) / 128;
        llp3.height = th;
        llp3.width = tw;

    }

    /**
     * 
     * 
     * THIS MEHTOD INITIALISE ALL THE VIEWS OF MAIN SCREEN
     */
    private void initView() {
        /*
         * INSTANCIATING TOGGLE imageView AND ADDING CLICKLISTENER
         */
        setLevel = findViewById(R.id.setLevel);
        setLevel.setOnClickListener(this);

        /*
         * INSTANCIATING outerTABANAR BUTTONS AND ADDING CLICKLISTENER AND IT
         * RESPECTIVE CONTEXT
         */
        firstouter = findViewById(R.id.firstouter);
        firstmiddel = findViewById(R.id.firstmiddel);
        firstinner = findViewById(R.id.firstinner);
        
        
        itemright = findViewById(R.id.itemright);
        item1 = findViewById(R.id.item1);
        item2 = findViewById(R.id.item2);
        item3 = findViewById(R.id.item3);
        item4 = findViewById(R.id.item4);
        itemleft = findViewById(R.id.itemleft);
        itemleft.setOnClickListener(this);
        itemright.setOnClickListener(this);
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
        item4.setOnClickListener(this);
        firstouter.setOnClickListener(this);
        firstmiddel.setOnClickListener(this);
        firstinner.setOnClickListener(this);

        /*
         * INSTANCIATING BaNarTABANAR BUTTONS AND ADDING CLICKLISTENER AND IT
         * RESPECTIVE CONTEXT
         */
        secondouter = findViewById(R.id.secondouter);
        secondmiddel = findViewById(R.id.secondmiddel);
        secondinner = findViewById(R.id.secondinner);
        secondouter.setOnClickListener(this);
        secondmiddel.setOnClickListener(this);
        secondinner.setOnClickListener(this);

    }

    /**
     * 
     * CREATING PLAY SONG METHOD
     */
    public void playSong(int songIndex) {
        // Play song
        if (mediaPlayer != null) {
            // The previous player is released before a new one replaces it, so only the latest
            // sound keeps playing and no native player is left behind.
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(getApplicationContext(), songIndex);
        mediaPlayer.start();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        /**
         * PLAYING FIRST OUTER SONG
         */
        case R.id.firstouter:
            playSong(getId(0));// highQuality decides which quality to play and 0
                               // is song id from arratlist
            if (firstouter != null && firstouter.getAnimation() != null) {
                firstouter.clearAnimation();
            }
            firstouter.startAnimation(ani_tabla);
            break;

        /**
         * PLAYING FIRST MIDEL SONG
         */
        case R.id.firstmiddel:
            playSong(getId(1));// highQuality decides which quality to play and 1
                               // is song id from arratlist
            if (firstmiddel != null && firstmiddel.getAnimation() != null) {
                firstmiddel.clearAnimation();
            }
            firstmiddel.startAnimation(ani_tabla);

            break;

        /**
         * PLAYING FIRST INNER SONG
         */
        case R.id.firstinner:
            playSong(getId(2));// highQuality decides which quality to play and 2
                               // is song id from arratlist
            if (firstinner != null && firstinner.getAnimation() != null) {
                firstinner.clearAnimation();
            }
            firstinner.startAnimation(ani_tabla);
            break;

        /**
         * PLAYING SECOND OUTER SONG
         */
        case R.id.secondouter:
            playSong(getId(3));// highQuality decides which quality to play and 3
                               // is song id from arratlist
            if (secondouter != null && secondouter.getAnimation() != null) {
                secondouter.clearAnimation();
            }
            secondouter.startAnimation(ani_tabla);
            break;

        /**
         * PLAYING SECOND MIDEL SONG
         */
        case R.id.secondmiddel:
            playSong(getId(4));// highQuality decides which quality to play and 4
                               // is song id from arratlist
            if (secondmiddel != null && secondmiddel.getAnimation() != null) {
                secondmiddel.clearAnimation();
            }
            secondmiddel.startAnimation(ani_tabla);
            break;

        /**
         * PLAYING SECOND INNER SONG
         */
        case R.id.secondinner:
            playSong(getId(5));// highQuality decides which quality to play and 5
                               // is song id from arratlist
            if (secondinner != null && secondinner.getAnimation() != null) {
                secondinner.clearAnimation();
            }
            secondinner.startAnimation(ani_tabla);

            break;

            // item right
        case R.id.itemright:
            playSong(getId(10));// highQuality decides which quality to play and 10
                               // is song id from arratlist
           break;
            
        case R.id.item1:
            playSong(getId(6));// highQuality decides which quality to play and 6
                               // is song id from arratlist
           break;
            
        case R.id.item2:
            playSong(getId(8));// highQuality decides which quality to play and 8
                                // is song id from arratlist
        break;
        case R.id.item3:
            playSong(getId(9));// highQuality decides which quality to play and 9
                                // is song id from arratlist
        break;
        case R.id.item4:
            playSong(getId(7));// highQuality decides which quality to play and 7
                                // is song id from arratlist
        break;
        case R.id.itemleft:
            playSong(getId(11));// highQuality decides which quality to play and 11
                               // is song id from arratlist
            
           break;
        /**
         * TOGGLE BUTTON BETWEEN LOW AND HIGH QUALITY SONG
         */
        case R.id.setLevel:
            if (highQuality) {
                highQuality = false;
                setLevel.setBackgroundResource(R.drawable.low_unpress);
            } else {
                highQuality = true;
                setLevel.setBackgroundResource(R.drawable.high_unpress);

            }
            break;
        default:
            break;
        }

    }

    /**
     * 
     * FOR CHECKING KEYS...boolean highQuality for quality of the instruments
     * 
     * highQuality=true then play first_Instr_Voice (mean HIGH QUALITY INSTRUMENTS)
     * highQuality=false then play first_Instr_Voice2 (mean LOW QUALITY INSTRUMENTS)
     */

    public int getId(int index) {
        // index must be 0 to 11, the length of both tables, or an ArrayIndexOutOfBoundsException
        // is thrown.
        return highQuality ? first_Instr_Voice[index] : first_Instr_Voice2[index];

    }
    

   

    /**
     * 
     * REWARD ADD
     * 
     */
    private void showRewardedVideo() {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The rewarded ad is resumed and paused together with this activity's lifecycle.
        mRewardedVideoAd.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mRewardedVideoAd.pause(this);
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

  

    @Override
    public void onRewardedVideoAdLoaded() {
   
    }

    @Override
    public void onRewardedVideoAdOpened() {
      
    }

    @Override
    public void onRewardedVideoStarted() {
      
    }

    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
      
    }

    @Override
    public void onRewarded(RewardItem reward) {
       
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
   
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        
    }
    private void loadRewardedVideoAd() {
        // The load is skipped when an ad is already loaded, so it is never replaced by a second
        // request.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                    new AdRequest.Builder().build());
        }
    }
    @Override
    public void onBackPressed() {
        // On back a loaded interstitial is shown first, then the activity finishes only if no
        // rewarded video is ready; otherwise that video is shown and the screen stays open.
        if (adClass.mInterstitialAd != null && adClass.mInterstitialAd.isLoaded()) {
            System.out.println(" in add onclick");
            adClass.mInterstitialAd.show();
            adClass.setAdd(getApplicationContext());
        } 
        if (mRewardedVideoAd.isLoaded()) {
            showRewardedVideo();
        } else {
            finish();
        }
    }
}
