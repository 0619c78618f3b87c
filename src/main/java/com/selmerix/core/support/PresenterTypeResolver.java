/*
 * Finds a presenter class in the generic arguments of an activity or fragment class, walking up
 * the superclasses.
 */
package com.selmerix.core.support;

import com.selmerix.core.arch.AbstractMvpActivity;
import com.selmerix.core.arch.AbstractMvpFragment;
import com.selmerix.core.arch.BasePresenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class PresenterTypeResolver {

    /**
     * 返回一个最先找到的Class
     *
     * @param clazz Activity或Fragment的Class
     * @return 返回一个绑定的Presenter的Class
     */
    public static Class resolvePresenterClass(Class clazz) {
        // The walk ends with null at the MVP base classes or Object, so a hierarchy with no bound
        // presenter yields null.
        if (clazz.equals(AbstractMvpActivity.class))
            return null;
        if (clazz.equals(AbstractMvpFragment.class))
            return null;
        if (clazz.equals(Object.class))
            return null;
        Class presenterClass = findPresenterTypeArg(clazz);
        if (presenterClass != null)
            return presenterClass;
        return resolvePresenterClass(clazz.getSuperclass());
    }

    public static Class findPresenterTypeArg(Class clazz) {
        Type type = clazz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            for (Type i : ((ParameterizedType) type).getActualTypeArguments()) {
                if (i instanceof Class
                        && BasePresenter.class.isAssignableFrom((Class<?>) i)) {
                    // The first BasePresenter-typed argument decides this level, and BasePresenter
                    // itself counts as unbound. For LoginActivity extends
                    // AbstractMvpActivity<LoginPresenter>, LoginPresenter is returned; type
                    // variables such as P are skipped.
                    if (i.equals(BasePresenter.class)) {
                        return null;
                    }
                    return (Class) i;
                }
            }
        }
        return null;
    }

}
