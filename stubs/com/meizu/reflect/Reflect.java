// Stand-in for the outside reflection helper the ad library uses: plain java.lang.reflect.
package com.meizu.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Names a class in a class loader and hands out its methods and constructors. Every failure is
 * thrown to the caller.
 */
public class Reflect {
    private final Class<?> mClass;

    private Reflect(Class<?> clazz) {
        mClass = clazz;
    }

    public static Reflect on(ClassLoader classLoader, String className) throws ClassNotFoundException {
        if (classLoader == null) {
            throw new ClassNotFoundException(className + ": no class loader");
        }
        return new Reflect(Class.forName(className, true, classLoader));
    }

    public static Reflect from(ClassLoader classLoader, String className) throws ClassNotFoundException {
        return on(classLoader, className);
    }

    public Class<?> targetClass() {
        return mClass;
    }

    /**
     * The method declared on the class or, failing that, on the nearest superclass.
     */
    public MethodRef method(String name, Class<?>... parameterTypes) throws NoSuchMethodException {
        for (Class<?> c = mClass; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return new MethodRef(method);
            } catch (NoSuchMethodException e) {
                // look further up
            }
        }
        throw new NoSuchMethodException(mClass.getName() + "." + name);
    }

    public ConstructorRef constructor(Class<?>... parameterTypes) throws NoSuchMethodException {
        Constructor<?> constructor = mClass.getDeclaredConstructor(parameterTypes);
        constructor.setAccessible(true);
        return new ConstructorRef(constructor);
    }

    public static class MethodRef {
        private final Method mMethod;

        MethodRef(Method method) {
            mMethod = method;
        }

        public Object invoke(Object receiver, Object... args) throws Exception {
            return mMethod.invoke(receiver, args);
        }
    }

    public static class ConstructorRef {
        private final Constructor<?> mConstructor;

        ConstructorRef(Constructor<?> constructor) {
            mConstructor = constructor;
        }

        public Object newInstance(Object... args) throws Exception {
            return mConstructor.newInstance(args);
        }
    }
}
