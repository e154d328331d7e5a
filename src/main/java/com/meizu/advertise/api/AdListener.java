/*
 * Lets host code receive plugin ad events through the plain AdListener interface. newProxyInstance
 * builds a dynamic proxy that implements the plugin's listener interface, loaded through
 * AdManager's plugin class loader. Each plugin callback reaches invoke, which matches the method
 * by name and forwards it to the host listener.
 */
package com.meizu.advertise.api;

import com.meizu.reflect.Reflect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public interface AdListener {
    public void onLoadFinished();

    public void onNoAd(long delayTime);

    public void onError(String message);

    public void onExposure();

    public void onClick();

    class Proxy implements InvocationHandler {
        private static final String DELEGATE_CLASS_NAME = "com.meizu.advertise.plugin.views.listener.IAdListener";
        private AdListener mAdListener;

        private Proxy(AdListener adListener) {
            mAdListener = adListener;
        }

        public static Class<?> getDelegateClass() throws Exception {
            return Reflect.on(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).targetClass();
        }

        public static Object newProxyInstance(AdListener adListener) throws Exception {
            ClassLoader classLoader = AdManager.getClassLoader();
            Class<?> clazz = getDelegateClass();
            Proxy invocationHandler = new Proxy(adListener);
            return java.lang.reflect.Proxy.newProxyInstance(
                    classLoader, new Class<?>[]{clazz}, invocationHandler);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // With no host listener every callback is ignored. Null is returned for every method.
            if (mAdListener != null) {
                String methodName = method.getName();
                if ("onLoadFinished".equals(methodName)) {
                    mAdListener.onLoadFinished();
                } else if ("onNoAd".equals(methodName)) {
                    // The plugin passes the delay as a boxed long in the first argument. Unboxing
                    // it assumes the value is non-null.
                    long delayTime = (Long) args[0];
                    mAdListener.onNoAd(delayTime);
                } else if ("onError".equals(methodName)) {
                    String message = (String) args[0];
                    mAdListener.onError(message);
                } else if ("onExposed".equals(methodName)) {
                    mAdListener.onExposure();
                } else if ("onClick".equals(methodName)) {
                    mAdListener.onClick();
                } else if ("onClose".equals(methodName)) {
                    if (mAdListener instanceof SplashAdListener) {
                        ((SplashAdListener) mAdListener).onAdDismissed();
                    } else if (mAdListener instanceof ClosableAdListener) {
                        ((ClosableAdListener) mAdListener).onClose();
                    }
                } else if ("onDataLoadFinished".equals(methodName)) {
                    // no need
                }
            }
            return null;
        }
    }
}
