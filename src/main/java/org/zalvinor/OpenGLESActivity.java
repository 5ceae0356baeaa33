/*
 * Runs a game inside an Android activity and bridges it to native code. Static fields hold the
 * live activity, its GL surface view, a handler, sound and music players and an image loader, so
 * native code can call static methods without an instance. onCreate must run first, because every
 * static helper uses those fields. Work for the render thread goes through the surface view's
 * queueEvent, and dialog requests go through mHandler as Messages. Device identifiers and a SIM
 * operator type are read in Java and passed back to native setters through the same queue.
 */
package org.zalvinor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class OpenGLESActivity extends Activity implements Cocos2dxHelper.Cocos2dxHelperListener{

	/**
	 * Assigned in init from onCreateView and null until onCreate has run, so any static helper
	 * called earlier throws NullPointerException.
	 */
	private static Cocos2dxGLSurfaceView mGLSurfaceView;
	private static OpenGLESActivity sContext = null;
	private static Cocos2dxHandler mHandler;
	private static Cocos2dxMusic m_Music;
	private static Cocos2dxSound m_Sound;
	private static AsynImageLoader m_AsyLoad;
	private static final String TAG =OpenGLESActivity.class.getSimpleName();
	public static Cocos2dxGLSurfaceView getGLView(){
		return mGLSurfaceView;
	}
	/**
	 * 在游戏主线程里运行
	 * @param pRunnable 需要运行的线程
	 */
	public static void runOnMainThread(Runnable pRunnable) {
		// Hands the runnable to the surface view's event queue, the same path runOnGLThread and
		// the device-info getters use.
		mGLSurfaceView.queueEvent(pRunnable);
	}
	/**
	 * 在游戏主线程里运行
	 * @param node 通过mHandler发送处理
	 */
	public static void runOnMainThread(AsyNode node){
		// The node travels to mHandler as Message.obj with what 789012, a code kept apart from the
		// 1 and 2 used by the dialog requests below.
		Message msg=new Message();
		msg.obj=node;
		msg.what=789012;
		mHandler.sendMessage(msg);
	}
	public static Context getContext(){
		return sContext;
	}
	/**
	 * Needs m_AsyLoad, which only onCreate creates.
	 */
	private static void AsynLoadNetPicture(String url,String Id)
	{
		m_AsyLoad.showImageAsyn(url, Id);
	}
	static {	
		// Loads the native library when the class is initialised, before any native method
		// declared here can be called.
		System.loadLibrary("sdk");
	}
	/**
	 * onCreate
	 * 需要实现的基本功能
	 *    1.初始化java字节码
	 *    2.初始化帮助类
	 *    3.初始化音乐
	 *    4.获取设备标识与SIM类型
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {	
		// The asset manager and InitJava go to native code before super.onCreate. They depend only
		// on the library loaded in the static block.
		nativeSetAssetManager(this.getApplication().getAssets());
		InitJava();
		super.onCreate(savedInstanceState);
		sContext=this;
		mHandler = new Cocos2dxHandler(this);
		init();
		Cocos2dxHelper.init(this, this);	
		m_Sound = new Cocos2dxSound(this);
		m_Music = new Cocos2dxMusic(this);
		m_AsyLoad=new AsynImageLoader();
		// These four calls queue work on mGLSurfaceView, so they must follow init(). Their results
		// reach native code only once the queued runnables run.
		GetDeceiveId();
		GetDeceiveImei();
		GetDeceiveMac();
		GetSIMTypeShell();
	}   
	private static native void nativeSetAssetManager(AssetManager mgr);//获得assests的java对象，加载文件资源
	protected void OpengGLESSetAssetManager(AssetManager mgr){
		nativeSetAssetManager(this.getApplication().getAssets());
	}

	private native void InitJava();//初始化java参数
	/**
	 * Ends the whole process at once, without the remaining activity lifecycle callbacks.
	 */
	public static void ExitGame(){
		System.exit(0);
	}
	//音效***********************************
	public static void PlayEffect(String path){		
		// Passing false plays the effect once. Background music below passes true, so it loops.
		m_Sound.playEffect(path, false);
	}
	public static void SetEffectsVolume(float pVolume){
		m_Sound.setEffectsVolume(pVolume);
	}
	//背景音乐***********************************
	public static void PlayBackgroundMusic(String path){
		m_Music.playBackgroundMusic(path, true);
	}
	public static void PauseBackgroundMusic(){
		m_Music.pauseBackgroundMusic();
	}
	public static void ResumeBackgroundMusic(){
		m_Music.resumeBackgroundMusic();
	}
	public static void SetBackgroundVolume(float pVolume){
		m_Music.setBackgroundVolume(pVolume);
	}
	//打开url 网站**********************************
	public static void OpenUrl(String path){
		Uri uri = Uri.parse(path);   
		// Starts a VIEW intent from the activity. startActivity throws ActivityNotFoundException
		// when no installed app handles the URI.
		sContext.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
	//获取SIM运营商类型**************************************
	public static void GetSIMTypeShell(){
		// The operator type is read inside the runnable and passed to SetSIMType; -1 means an
		// unrecognised or missing operator.
		mGLSurfaceView.queueEvent(new Runnable() {        	
			@Override
			public void run() {	
				int type=GetSIMType();
				SetSIMType(type);
			}
		});
	}
	public static void GetDeceiveId(){
		mGLSurfaceView.queueEvent(new Runnable() {        	
			@Override
			public void run() {	
				// The result goes to SetDeceiveId without a null check, unlike the IMEI and MAC
				// values.
				String androidId = Settings.Secure.getString(
				sContext.getContentResolver(), Settings.Secure.ANDROID_ID);
				SetDeceiveId(androidId);
			}
		});
		return;
	}
	
	public static void GetDeceiveImei(){
		mGLSurfaceView.queueEvent(new Runnable(){
			@Override
			public void run() {	
				String IMEI;
				TelephonyManager telManager = (TelephonyManager) 
				sContext.getSystemService(Context.TELEPHONY_SERVICE);
				if (telManager != null)
				{
					// SetDeceiveIMei is called only for a non-null ID. With no manager or no ID,
					// native code gets no call at all.
					IMEI = telManager.getDeviceId();
					if (IMEI != null)
						{
						Log.i("AppLog", IMEI);
						SetDeceiveIMei(IMEI);		
						}
				}
			}
		});


		return;
		
	}
	public static void GetDeceiveMac(){
		mGLSurfaceView.queueEvent(new Runnable(){
				
			@Override
			public void run() {
					
				WifiManager wifi;
				WifiInfo info; 
				wifi = (WifiManager) sContext.getSystemService(Context.WIFI_SERVICE);
				info = wifi.getConnectionInfo(); 
				String MacId=info.getMacAddress();
				// Follows the same rule as the IMEI: a null address means SetDeceiveMacId is never
				// called.
				if (MacId != null)
				{
					Log.i("AppLog", MacId);
					SetDeceiveMacId(MacId);
				}
			}
		});

		return ;
			
	}
    public static native void AsyPictureLoadOk();//图片网络加载完毕
    /**
     * Queues the native callback so it runs on the render thread rather than on the caller's
     * thread.
     */
    public static void AsyPictureLoadOkShell(){
		mGLSurfaceView.queueEvent(new Runnable() {        	
			@Override
			public void run() {	
				AsyPictureLoadOk();
			}
		});
	}
    public static native void SetSIMType(int type); 
    public static native void SetDeceiveId(String DId);
    public static native void SetDeceiveIMei(String DIMei);
    public static native void SetDeceiveMacId(String DMacId);
    public static native void NativeInitBitmap(int pWidth, int pHeight, byte[] pPixels,int type,String Id);
    /**
     * The parameters are final so the runnable can capture them. The pixel array is captured by
     * reference, so its contents must stay unchanged until NativeInitBitmap runs.
     */
    public static void NativeInitBitmapShell(final int pWidth, final int pHeight, final byte[] pPixels,final int format,final String Id){
    	runOnMainThread(new Runnable() {	
			@Override
			public void run() {
				NativeInitBitmap(pWidth,pHeight,pPixels,format,Id);
			}
		});
    }
	//侦测网络状态***********************************
    public static int isNetStateOK(){  
		Log.e("MyLog", "isNetStateOk call");
    	ConnectivityManager connMgr = (ConnectivityManager) sContext  
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns 1 only when an active network exists and reports isAvailable, otherwise 0. It
        // returns an int rather than a boolean for the caller.
        return  (connMgr.getActiveNetworkInfo()!=null&&connMgr.getActiveNetworkInfo().isAvailable())?1:0; 
    }
    public static int GetSIMType(){
    	TelephonyManager telManager = (TelephonyManager) sContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Maps the operator code: "46000", "46002" or "46007" give 0, "46001" gives 1, "46003"
		// gives 2, and any other string, including an empty one, keeps -1.
		String operator = telManager.getSimOperator();
		int type = -1;
		if (operator != null) {
			if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
				// 中国移动
				type = 0;
			} else if (operator.equals("46001")) {
				// 中国联通
				type = 1;
			} else if (operator.equals("46003")) {
				// 中国电信
				type = 2;
			}
		}
		return type;
    }
	/**
	 * Application 生命周期**********************************************************************
	 */
	@Override
	protected void onResume() {
		// onPause below uses the same order: the superclass, then the helper, then the surface
		// view.
		super.onResume();
		Cocos2dxHelper.onResume();
		mGLSurfaceView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Cocos2dxHelper.onPause();
		mGLSurfaceView.onPause();
	}
	/**
	 * Dialog Editbox 相关********************************************** 
	 */
	@Override
	public void showDialog(String pTitle, String pMessage) {
		// The handler tells the two dialog requests apart only by what, 1 here and 2 for the edit
		// box.
		Message msg = new Message();
		msg.what = 1; // 显示对话框
		msg.obj = new Cocos2dxHandler.DialogMessage(pTitle, pMessage);
		mHandler.sendMessage(msg);
	}

	@Override
	public void showEditTextDialog(String pTitle, String pContent,
			int pInputMode, int pInputFlag, int pReturnType, int pMaxLength) {
		Message msg = new Message();
		msg.what = 2; // 显示输入框对话框
		msg.obj = new Cocos2dxHandler.EditBoxMessage(pTitle, pContent,
				pInputMode, pInputFlag, pReturnType, pMaxLength);
		mHandler.sendMessage(msg);
	}

	@Override
	public void runOnGLThread(final Runnable pRunnable) {
		mGLSurfaceView.queueEvent(pRunnable);
	}
	/**
	 * 系统内存不足时调用
	 */
	@Override
	public void onLowMemory(){
		Log.v("AppLog1","onLowMemory");
	}
	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
		boolean ret;
	    switch(keyCode){
	        case KeyEvent.KEYCODE_BACK:
	        case KeyEvent.KEYCODE_MENU: {
	            // Back and Menu return true, so the activity does not handle them itself. The key
	            // code is forwarded to the renderer on the render thread, which is why keyCode is
	            // final.
	            mGLSurfaceView.queueEvent(new Runnable() {	
					@Override
					public void run() {
						mGLSurfaceView.mCocos2dxRenderer.handleKeyDown(keyCode);
					}
				});
	            ret=true;
	            break;
	        }   
	        default:
	            // Any other key falls through to the default Activity handling.
	            ret = super.onKeyDown(keyCode, event);
	    }
	    return ret;
	}
	/**
	 * 用于初始化view的函数
	 */
	public void init() {

		// FrameLayout
		ViewGroup.LayoutParams framelayout_params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		// A FrameLayout draws later children on top, so the GL view added after the edit text
		// covers it.
		FrameLayout framelayout = new FrameLayout(this);
		framelayout.setLayoutParams(framelayout_params);

		// EditText layout
		ViewGroup.LayoutParams edittext_layout_params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		Cocos2dxEditText edittext = new Cocos2dxEditText(this);
		edittext.setLayoutParams(edittext_layout_params);
		// ...add to FrameLayout
		framelayout.addView(edittext);

		// Cocos2dxGLSurfaceView
		mGLSurfaceView = this.onCreateView();
		framelayout.addView(mGLSurfaceView);

		// Only emulators get an explicit RGBA8888 config with a 16-bit depth buffer and no
		// stencil. Real devices keep the view's default config.
		if (isAndroidEmulator()) {
			mGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0); // RGBA8888，16位深度缓冲
		}
		mGLSurfaceView.setCocos2dxRenderer(new Cocos2dxRenderer());
		mGLSurfaceView.setCocos2dxEditText(edittext);
		setContentView(framelayout);
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}

	private final static boolean isAndroidEmulator() {
		String model = Build.MODEL;
		Log.d(TAG, "model=" + model);
		String product = Build.PRODUCT;
		Log.d(TAG, "product=" + product);
		boolean isEmulator = false;
		// Checks only PRODUCT: "sdk" exactly, or any value containing "_sdk" or "sdk_". For
		// example, "google_sdk" counts as an emulator. MODEL is logged but never tested.
		if (product != null) {
			isEmulator = product.equals("sdk") || product.contains("_sdk")
					|| product.contains("sdk_");
		}
		Log.d(TAG, "isEmulator=" + isEmulator);
		return isEmulator;
	}
}
