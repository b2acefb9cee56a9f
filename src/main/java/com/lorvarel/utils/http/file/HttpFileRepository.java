/*
 * An Agera repository that runs a parameterised request, with or without files, away from the
 * caller's thread. Each update of the inherited reservoir drives the pipeline built in init. That
 * pipeline merges the reservoir value with the current time, then with the file list from a
 * BitmapCompressSupplier. HttpFileFunction sends it, and the inherited result function maps the
 * reply. Each setParams overload stores its file list before delegating to the base class.
 */
package com.lorvarel.utils.http.file;

import android.support.annotation.NonNull;

import com.google.android.agera.Function;
import com.google.android.agera.Repositories;
import com.google.android.agera.Result;
import com.google.gson.GsonBuilder;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.bitmap.BitmapCompressSupplier;
import com.lorvarel.utils.http.BasicHttpRepository;
import com.lorvarel.utils.http.HttpConstants;
import com.lorvarel.utils.http.HttpTimeSupplier;
import com.lorvarel.utils.http.ParamsMerger;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.http.ResultParam;

import java.util.List;

public class HttpFileRepository extends BasicHttpRepository {
    /**
     * Created in init, so init must run before any setParams call.
     */
    private BitmapCompressSupplier mSupplier;

    public HttpFileRepository(int type, Class clazz) {
        super(type, clazz);
    }


    public HttpFileRepository(int type, Class clazz, GsonBuilder builder) {
        super(type, clazz, builder);
    }

    /**
     * The file list is set before the base setParams, so it is already in place when the request
     * parameters are supplied.
     */
    public void setParams(String service, @NonNull RequestParams map, List<String> list) {
        mSupplier.setFileList(list);
        setParams(service, map);
    }

    public void setParams(String service, String version, @NonNull RequestParams map, List<String> list) {
        mSupplier.setFileList(list);
        setParams(service, version, map);
    }

    public void setParams(String service, @NonNull RequestParams map, ResultParam mType, List<String> list) {
        mSupplier.setFileList(list);
        setParams(service, map, mType);
    }

    public void setParams(String service, String version, @NonNull RequestParams map, ResultParam mType, List<String> list) {
        mSupplier.setFileList(list);
        setParams(service, version, map, mType);
    }
    /**
     * An empty hook, called on the pool thread before sending whenever the bean carries files;
     * subclasses may override it.
     */
    public void fileZipComplete() {

    }
    @Override
    protected void init() {
        mSupplier = new BitmapCompressSupplier();
        // onUpdatesPerLoop folds several reservoir updates within one looper cycle into a single
        // run. Every step after goTo runs on HttpConstants.mPools. goLazy puts off the last
        // transform until get() is called.
        mRepository = Repositories
                .repositoryWithInitialValue(Result.<Object>absent())
                .observe(mReservoir)
                .onUpdatesPerLoop()
                .goTo(HttpConstants.mPools)
                .getFrom(mReservoir)
                .mergeIn(new HttpTimeSupplier(), new ParamsMerger())
                .mergeIn(mSupplier, new FileParamsMerger())
                .transform(new Function<FileParamBean, FileParamBean>() {
                    @NonNull
                    @Override
                    public FileParamBean apply(@NonNull FileParamBean input) {
                        // Runs the hook only when files are present; the input passes through
                        // unchanged either way.
                        if(input != null && StringUtils.isNotEmpty(input.getFiles())) {
                            fileZipComplete();
                        }
                        return input;
                    }
                })
                .transform(new HttpFileFunction())
                .transform(mHttpResultFunction)
                .goLazy()
                .thenTransform(new Function<Result<Object>, Result<Object>>() {
                    @NonNull
                    @Override
                    public Result<Object> apply(@NonNull Result<Object> input) {
                        // An identity step after goLazy, so the lazily fetched result comes back
                        // unchanged.
                        return input;
                    }
                })
                .compile();
    }
}
