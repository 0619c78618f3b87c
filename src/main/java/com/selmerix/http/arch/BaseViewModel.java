/*
 * Gives each ViewModel subclass its Retrofit service. The service is looked up by the first type
 * argument of the subclass's generic superclass and shared through RetrofitManager's cache. Calls
 * added with add are cleared in onCleared, when the ViewModel is discarded.
 */
package com.selmerix.http.arch;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

import com.selmerix.http.RetrofitManager;

import java.lang.reflect.ParameterizedType;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A ViewModel over one Retrofit service, the type argument S of its subclass. The calls it adds
 * are disposed when it is cleared.
 */
public abstract class BaseViewModel<S> extends AndroidViewModel {
    protected final S mService;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @SuppressWarnings("unchecked")
    public BaseViewModel(@NonNull Application application) {
        super(application);
        // Needs a direct subclass that names S as a concrete interface; a raw or further-derived
        // subclass yields no ParameterizedType here, and the cast throws.
        Class<S> serviceClass = (Class<S>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        mService = RetrofitManager.getService(serviceClass);
    }

    protected void add(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
        super.onCleared();
    }
}
