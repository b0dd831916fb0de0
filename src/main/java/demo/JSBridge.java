/*
 * Exposes static methods the game script calls through the LayaAir bridge, and sends results back
 * with ExportJavaFunction.CallBackToJS under a callback name that matches the script method.
 * Splash screen updates, banner commands and most callbacks are posted to m_Handler so they run on
 * the main thread; the interstitial and reward calls, analytics and the channel lookup run on the
 * calling thread. Ads are delegated to the BannerAd, InterstitialAd and RewardVideoAd singletons,
 * and every method that touches mMainActivity needs it set first.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {

    /**
     * Bound to the main looper, so every posted runnable runs on the UI thread in posting order.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Main activity reference read by the ad classes and by the device, analytics and market
     * calls; null until assigned.
     */
    public static Activity mMainActivity = null;

    //隐藏开屏界面
    public static void hideSplash() {
        // Posting moves the splash dismissal onto the main thread whatever thread the script calls
        // from.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    public static void setFontColor(String color) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Color.parseColor takes forms such as #RRGGBB and throws IllegalArgumentException
                // on an unknown string, which here is raised inside the posted runnable.
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
            }
        });
    }

    public static void setTips(JSONArray tips) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                String [] arr;
                try {
                    // Copies the JSON array into a String array; if reading an element throws
                    // JSONException, the trace is printed and setTips is not called.
                    arr = new String[tips.length()];
                    for(int i=0; i<tips.length(); i++){
                        arr[i] = tips.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(arr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void bgColor(String color) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
            }
        });
    }

    public static void loading(double percent) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast truncates toward zero, so 42.9 becomes 42.
                MainActivity.mSplashDialog.setPercent((int)percent);
            }
        });
    }

    public static void showTextInfo(boolean show) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(show);
            }
        });
    }

    public static String GetDeviceID(){
        // Reads the device's ANDROID_ID, logs it and returns it directly on the caller's thread.
        String id = Settings.System.getString(mMainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.d("melrofen : ", "GetDeviceID: "+id);
        return id;
    }

    public static void LoadBannerAd(String param) {
        Log.d("melrofen : banner", "showBanner");
        // Ignores param and posts showBanner to the main thread.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                BannerAd.instance().showBanner();
            }
        });
    }

    public static void HideBannerAd(String param) {
        Log.d("melrofen : banner", "hideBanner");
        // hideBanner is posted to the main thread, as showBanner is above, so both run in call order.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                BannerAd.instance().hideBanner();
            }
        });
    }

    public static void LoadFbRewardVideo(String param) {
        Log.d("melrofen : reward", "LoadFbRewardVideo");
        // Runs on the calling thread rather than through m_Handler.
        RewardVideoAd.instance().showAd();
    }

    public static void RewardVideoENDCallback(Integer _success) {
        Log.e("Nephalem", "FbRewardVideoENDCallback：" + _success );

        JSBridge.m_Handler.post(new Runnable() {
            @Override
            public void run()
            {
                // Delivers the reward result to the script under the name RewardVideoENDCallback.
                ExportJavaFunction.CallBackToJS(JSBridge.class,"RewardVideoENDCallback", _success);
            }
        });
    }

    public static void showInterstitialAd(JSONArray data) {
        Log.d("melrofen : inter", "showInterstitialAd");
        // The data argument is ignored; the result reaches the script later through onInterClosed
        // under the name showInterstitialAd.
        InterstitialAd.instance().showAd();
    }

    /**
     * InterstitialAd passes 1 when the ad closes and 100 when it is clicked.
     */
    public static void onInterClosed(Integer result) {
        Log.d("melrofen : inter", "onInterClosed");
        JSBridge.m_Handler.post(new Runnable() {
            @Override
            public void run()
            {
                ExportJavaFunction.CallBackToJS(JSBridge.class,"showInterstitialAd", result);
            }
        });
    }

    public static void UmCustomEvent(String event){
        //客户自定义事件统计
        Log.d("melrofen : umeng:", "UmCustomEvent: "+event);
        MobclickAgent.onEvent(mMainActivity, event);
    }

    public static void UmCustomEventWithParam(JSONArray params) throws JSONException{
        //带参事件统计
        HashMap map = new HashMap();
        // params holds the event name at index 0 and a JSON object string at index 1; a non-String
        // element makes the cast throw ClassCastException.
        String event = (String) params.get(0);
        String paramJson = (String) params.get(1);
        JSONObject paramObj = new JSONObject(paramJson);
        Iterator iterator = paramObj.keys();
        while (iterator.hasNext()){
            String key = (String) iterator.next();
            // Each value is stored as text, so a parameter string {"level":3} puts level mapped to
            // "3" in the map.
            String value = paramObj.getString(key);
            map.put(key, value);
        }

        Log.e("melrofen : umeng:", "UmCustomEventWithParam："+event+"----params:"+paramJson);
        MobclickAgent.onEventObject(mMainActivity, event, map);
    }

    public static void InitTab(String param){
        Log.d("melrofen : tab:", "InitTab");
        MainActivity.initTab();
    }

    /**
     * Sends its value to the script under the name InitTab, the same name as the InitTab call.
     */
    public static void InitTabCallBack(String value){
        JSBridge.m_Handler.post(new Runnable() {
            @Override
            public void run()
            {
                ExportJavaFunction.CallBackToJS(JSBridge.class, "InitTab", value);
            }
        });
    }

    public static void StartAntiAddiction(){
    }

    public static void AntiAddiction(String token){
        AntiAddictionUIKit.startup(mMainActivity, false, token);
    }

    /**
     * Reports to the script under the AntiAddiction name, pairing with the AntiAddiction call
     * above.
     */
    public static void AntiAddictionCallBack(String value){
        JSBridge.m_Handler.post(new Runnable() {
            @Override
            public void run()
            {
                ExportJavaFunction.CallBackToJS(JSBridge.class, "AntiAddiction", value);
            }
        });
    }

    public static void GetTabToken(String param){
        JSBridge.m_Handler.post(new Runnable() {
            @Override
            public void run()
            {
                // The token is read when the runnable runs on the main thread, not when
                // GetTabToken is called.
                ExportJavaFunction.CallBackToJS(JSBridge.class, "GetTabToken", AntiAddictionUIKit.currentToken());
            }
        });
    }

    public static void initUmeng(String param){
        MainActivity.initUmeng();
    }

    //返回安全区域
    public static void getSafeArea(String param) {
        Log.d("melrofen :", "getSafeArea");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                int left = 0;       //安全区域距离屏幕左边的距离（单位：物理像素）
                int top = 0;        //安全区域距离屏幕顶部的距离（单位：物理像素）
                int right = 0;      //安全区域距离屏幕右边的距离（单位：物理像素）
                int bottom = 0;     //安全区域距离屏幕底部的距离（单位：物理像素）
                int width = 0;      //安全区域的宽度（单位：物理像素）
                int height = 0;     //安全区域的高度（单位：物理像素）
                // Only width and height are measured, from the display size; the four insets stay
                // 0. The array order is left, top, right, bottom, width, height, so a 1080 by 2340
                // display gives [0,0,0,0,1080,2340].
                Point metrics = new Point();
                ((WindowManager) mMainActivity.getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay().getSize(metrics);
                width = metrics.x;
                height = metrics.y;
                JSONArray data = new JSONArray();
                data.put(left);
                data.put(top);
                data.put(right);
                data.put(bottom);
                data.put(width);
                data.put(height);
                ExportJavaFunction.CallBackToJS(JSBridge.class, "getSafeArea", data);
            }
        });
    }

    public static void getChanel(){
        // Answers synchronously on the calling thread; only the tab package maps to the channel
        // tabtab.
        String packageName =  mMainActivity.getApplicationContext().getPackageName();
        switch (packageName) {
            case "com.melrofen.fashion.tab":
                ExportJavaFunction.CallBackToJS(JSBridge.class, "getChanel", "tabtab");
                break;
            default:
                ExportJavaFunction.CallBackToJS(JSBridge.class, "getChanel", "");
                break;
        }
    }

    public static void openMarket(String param){
        String packageName =  mMainActivity.getApplicationContext().getPackageName();
        // Only the tab package opens a store page; any other package does nothing.
        switch (packageName) {
            case "com.melrofen.fashion.tab":
                openTab(param);
                break;
        }
    }

    private static void openTab(String param){
        // 通过协议呼起 Tap，失败时改用网页
        try {
            // param is used as the app id in both the app link and the web fallback.
            String uri = "taptap://taptap.com/app?app_id="+param+"&source=outer|update";
            Intent intent = new Intent(
                    Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            mMainActivity.startActivity(intent);
        } catch (Throwable t) {
            String uri = "https://www.taptap.com/app/"+param;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            mMainActivity.startActivity(intent);
        }
    }
}
