package base;

import android.app.Application;
import android.util.Log;

import app.ext.LogErrorKt;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.rxjava.rxlife.Scope;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The view models' base: a rxlife scope, so every call bound to it with life/lifeOnMain is disposed
 * when the view model is cleared.
 */
public class BaseViewModel extends AndroidViewModel implements Scope {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /** Loads the screen's data; view models that load on demand override it. */
    public void loadData() {
    }

    /** Loads the data again. */
    public void refresh() {
        loadData();
    }

    protected void logError(Throwable t) {
        LogErrorKt.logError(t);
    }

    protected void logError(String message, Throwable t) {
        Log.e(getClass().getSimpleName(), message, t);
    }

    @Override
    public void onScopeStart(@NonNull Disposable d) {
        disposables.add(d);
    }

    @Override
    public void onScopeEnd() {
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }
}
