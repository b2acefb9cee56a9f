/*
 * Base for request repositories. A subclass's init builds mRepository so that it observes
 * mReservoir. Each setParams call pushes a map of service, version and serialized params into the
 * reservoir, which triggers a request. mHttpResultFunction holds parse settings for each service,
 * with the constructor's settings as the default. Observers are attached through this wrapper, and
 * get returns the latest result.
 */
package com.lorvarel.utils.http;

import android.support.annotation.NonNull;

import com.google.android.agera.Repository;
import com.google.android.agera.Reservoir;
import com.google.android.agera.Reservoirs;
import com.google.android.agera.Result;
import com.google.android.agera.Updatable;
import com.google.gson.GsonBuilder;
import com.youth.xframe.utils.log.XLog;

import java.util.HashMap;
import java.util.Map;

public abstract class BasicHttpRepository {
    protected Repository<Result<Object>> mRepository;
    protected Reservoir<Map<String, String>> mReservoir;
    protected HttpResultFunction mHttpResultFunction;

    public BasicHttpRepository(int type, Class classOfT) {
        this(type, classOfT, null);
    }

    public BasicHttpRepository(int type, Class classOfT, GsonBuilder builder) {
        this(new ResultParam(type, classOfT, builder));
    }

    public BasicHttpRepository(ResultParam params) {
        // init runs last, after mHttpResultFunction and mReservoir are set, because subclass
        // pipelines use both; by Java rules the subclass's own field initializers have not run yet
        // at this point.
        mHttpResultFunction = new HttpResultFunction(params);
        mReservoir = Reservoirs.reservoir();
        init();
    }

    protected abstract void init();

    public void setParams(String service, @NonNull RequestParams params) {
        setParams(service, HttpConstants.INTERFACE_VERSION, params);
    }

    public void setParams(String service, @NonNull RequestParams params, @NonNull ResultParam rParam) {
        setParams(service, HttpConstants.INTERFACE_VERSION, params, rParam);
    }

    public void setParams(String service, String version, @NonNull RequestParams params, @NonNull ResultParam rParam) {
        // put keeps the first ResultParam registered for a service, so a later call with different
        // settings for the same service does not replace them.
        mHttpResultFunction.put(service, rParam);
        setParams(service, version, params);
    }

    public void setParams(String service, String version, @NonNull RequestParams params) {
        // Each accept hands one map to the reservoir, and the repository observing it reacts to
        // that update.
        mReservoir.accept(getMap(service, version, params));
        XLog.w("接口 -->  " + service);
        XLog.w("参数 --> \n" + params.toString());
    }

    public void addUpdatable(@NonNull Updatable updatable) {
        mRepository.addUpdatable(updatable);
    }

    public void removeUpdatable(@NonNull Updatable updatable) {
        try {
            // Any exception from removal is logged and swallowed instead of reaching the caller.
            mRepository.removeUpdatable(updatable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Result<Object> get() {
        return mRepository.get();
    }

    private Map<String, String> getMap(String service, String version, RequestParams params) {
        Map<String, String> mMap = new HashMap<>();
        // A null params gives an empty map, which HttpFunction turns into an absent result without
        // a network call.
        if (params != null) {
            mMap.put(HttpConstants.KEY_DATA, params.toString());
            mMap.put(HttpConstants.KEY_SERVICE, service);
            mMap.put(HttpConstants.KEY_VERSION, version);
        }
        return mMap;
    }
}
