/*
 * Wraps a data object from the separately loaded plugin so host code can hold it as an AdData and
 * unwrap it later for reflective calls. A null delegate gives a null wrapper, and unwrapping null
 * gives null.
 */
package com.meizu.advertise.api;

import com.meizu.reflect.Reflect;

public interface AdData {
    class Proxy implements AdData {
        private static final String DELEGATE_CLASS_NAME = "com.meizu.advertise.plugin.data.AdData";
        private Object mDelegate;

        private Proxy(Object delegate) {
            mDelegate = delegate;
        }

        public static Object getDelegate(AdData ad) {
            // The cast assumes the AdData came from newInstance; any other implementation throws
            // ClassCastException here.
            return ad == null ? null : ((Proxy) ad).getDelegate();
        }

        public static Class getDelegateClass(ClassLoader classLoader) throws Exception {
            return Reflect
                    .on(classLoader, DELEGATE_CLASS_NAME)
                    .targetClass();
        }

        public static Proxy newInstance(Object delegate) {
            return delegate == null ? null : new Proxy(delegate);
        }

        public Object getDelegate() {
            return mDelegate;
        }
    }
}
