/*
 * The concrete repository, whose pipeline runs when the reservoir updates. It takes the queued
 * map, moves to the shared pool of 10 threads, fetches the server time with HttpTimeSupplier,
 * merges it in with ParamsMerger, posts through HttpFunction and parses through
 * mHttpResultFunction. Each request therefore makes two blocking network calls on a pool thread.
 */
package com.lorvarel.utils.http;

import android.support.annotation.NonNull;

import com.google.android.agera.Function;
import com.google.android.agera.Repositories;
import com.google.android.agera.Result;
import com.google.gson.GsonBuilder;

public class HttpRepository extends BasicHttpRepository {

    public HttpRepository(int type, Class classOfT) {
        super(type, classOfT);
    }

    public HttpRepository(int type, Class classOfT, GsonBuilder builder) {
        super(type, classOfT, builder);
    }

    @Override
    protected void init() {
        // The value stays absent until the first run finishes. Steps after goLazy are computed
        // only when get() is called.
        mRepository = Repositories.repositoryWithInitialValue(Result.<Object>absent())
                .observe(mReservoir)
                .onUpdatesPerLoop()
                .getFrom(mReservoir)
                .goTo(HttpConstants.mPools)
                .mergeIn(new HttpTimeSupplier(), new ParamsMerger())
                .transform(new HttpFunction())
                .transform(mHttpResultFunction)
                .goLazy()
                 //结果原样返回
                .thenTransform(new Function<Result<Object>, Result<Object>>() {
                    @NonNull
                    @Override
                    public Result<Object> apply(@NonNull Result<Object> input) {
                        // Returns the parsed result unchanged.
                        return input;
                    }
                })
                .compile();
    }
}
