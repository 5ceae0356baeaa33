/*
 * Stand-in for the native game engine libsdk.so (the cocos2d-x game, not rebuilt here): every
 * native method that the Java side declares prints one line "engine: <method> <args...>"
 * (strings as text, null as "null", a byte[] as its length) and flushes stdout.
 */
#include <jni.h>
#include <stdio.h>

static void put_string(JNIEnv *env, jstring s)
{
	if (s == NULL) {
		printf(" null");
		return;
	}
	const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
	printf(" %s", chars);
	(*env)->ReleaseStringUTFChars(env, s, chars);
}

static void end_line(void)
{
	printf("\n");
	fflush(stdout);
}

#define NO_ARGS(cls, name) \
	JNIEXPORT void JNICALL Java_##cls##_##name(JNIEnv *env, jobject self) \
	{ printf("engine: " #name); end_line(); }

#define INT_ARG(cls, name) \
	JNIEXPORT void JNICALL Java_##cls##_##name(JNIEnv *env, jobject self, jint value) \
	{ printf("engine: " #name " %d", value); end_line(); }

#define STRING_ARG(cls, name) \
	JNIEXPORT void JNICALL Java_##cls##_##name(JNIEnv *env, jobject self, jstring value) \
	{ printf("engine: " #name); put_string(env, value); end_line(); }

JNIEXPORT void JNICALL Java_org_zalvinor_OpenGLESActivity_nativeSetAssetManager(JNIEnv *env, jclass cls, jobject mgr)
{
	printf("engine: nativeSetAssetManager %s", mgr == NULL ? "null" : "AssetManager");
	end_line();
}

NO_ARGS(org_zalvinor_OpenGLESActivity, InitJava)
NO_ARGS(org_zalvinor_OpenGLESActivity, AsyPictureLoadOk)
INT_ARG(org_zalvinor_OpenGLESActivity, SetSIMType)
STRING_ARG(org_zalvinor_OpenGLESActivity, SetDeceiveId)
STRING_ARG(org_zalvinor_OpenGLESActivity, SetDeceiveIMei)
STRING_ARG(org_zalvinor_OpenGLESActivity, SetDeceiveMacId)

JNIEXPORT void JNICALL Java_org_zalvinor_OpenGLESActivity_NativeInitBitmap(JNIEnv *env, jclass cls,
		jint width, jint height, jbyteArray pixels, jint type, jstring id)
{
	printf("engine: NativeInitBitmap %d %d ", width, height);
	if (pixels == NULL)
		printf("null");
	else
		printf("%d", (*env)->GetArrayLength(env, pixels));
	printf(" %d", type);
	put_string(env, id);
	end_line();
}

INT_ARG(org_cocos2dx_leyoleyo_PayWrapper, payCallback)

NO_ARGS(org_zalvinor_Cocos2dxHelper, nativeOnResume)
NO_ARGS(org_zalvinor_Cocos2dxHelper, nativeOnPause)
STRING_ARG(org_zalvinor_Cocos2dxHelper, nativeSetEditTextDialogResult)

JNIEXPORT void JNICALL Java_org_zalvinor_Cocos2dxRenderer_nativeInit(JNIEnv *env, jclass cls, jint width, jint height)
{
	printf("engine: nativeInit %d %d", width, height);
	end_line();
}

NO_ARGS(org_zalvinor_Cocos2dxRenderer, nativeRender)
INT_ARG(org_zalvinor_Cocos2dxRenderer, nativeKeyDown)
