/*
 * Lets the plugin call a host WebTitleChangedListener through a proxy of the plugin's own listener
 * interface, which is loaded by name from AdManager's class loader. createProxy builds the proxy
 * around the listener. Each plugin call goes to invoke, which forwards only onTitleChanged.
 */
package com.meizu.advertise.bridge;

import com.meizu.advertise.api.AdManager;
import com.meizu.advertise.api.WebTitleChangedListener;
import com.meizu.reflect.Reflect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Makes a host WebTitleChangedListener look like the plugin's title listener interface. Plugin
 * calls are dispatched by method name only, as AdListener.Proxy does.
 */
public class WebTitleListenerHandler implements InvocationHandler {
    private static final String DELEGATE_CLASS_NAME = "com.meizu.advertise.plugin.web.IWebTitleChangedListener";
    private WebTitleChangedListener mListener;

    private WebTitleListenerHandler(WebTitleChangedListener listener) {
        mListener = listener;
    }

    public static Class<?> loadListenerClass() throws Exception {
        return Reflect.on(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).targetClass();
    }

    public static Object createProxy(WebTitleChangedListener listener) throws Exception {
        return java.lang.reflect.Proxy.newProxyInstance(AdManager.getClassLoader(),
                new Class<?>[]{loadListenerClass()}, new WebTitleListenerHandler(listener));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // With a null listener every call does nothing; otherwise the title is taken from the
        // first argument.
        if (mListener != null && "onTitleChanged".equals(method.getName())) {
            mListener.onTitleChanged((String) args[0]);
        }
        // The result is always null, which fits a void listener method.
        return null;
    }
}
