/*
 * Wraps a host DownloadDialogFactory in a java.lang.reflect.Proxy. The proxy implements the
 * plugin's factory interface, which is loaded by name through AdManager's class loader, so the
 * plugin can call the host without sharing its interface type. createProxy loads that interface
 * and builds the proxy. Each plugin call then lands in invoke, which forwards createDialog.
 */
package com.meizu.advertise.bridge;

import android.content.DialogInterface;

import com.meizu.advertise.api.AdManager;
import com.meizu.advertise.api.DownloadDialogFactory;
import com.meizu.reflect.Reflect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Makes a host DownloadDialogFactory look like the plugin's factory interface. Plugin calls are
 * dispatched by method name only, as AdListener.Proxy does.
 */
public class DownloadDialogHandler implements InvocationHandler {
    private static final String DELEGATE_CLASS_NAME = "com.meizu.advertise.plugin.web.IDownloadDialogFactory";
    private DownloadDialogFactory mFactory;

    private DownloadDialogHandler(DownloadDialogFactory factory) {
        mFactory = factory;
    }

    public static Class<?> loadFactoryClass() throws Exception {
        return Reflect.on(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).targetClass();
    }

    public static Object createProxy(DownloadDialogFactory factory) throws Exception {
        return java.lang.reflect.Proxy.newProxyInstance(AdManager.getClassLoader(),
                new Class<?>[]{loadFactoryClass()}, new DownloadDialogHandler(factory));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // The four arguments are passed through by position and cast to title, message, positive
        // text and click listener, as createDialog declares them.
        if (mFactory != null && "createDialog".equals(method.getName())) {
            return mFactory.createDialog((String) args[0], (String) args[1], (String) args[2],
                    (DialogInterface.OnClickListener) args[3]);
        }
        // Any other method, or any call when no factory was given, returns null to the plugin.
        return null;
    }
}
