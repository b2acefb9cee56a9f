/*
 * Runs contact queries against the local database through an Agera repository. Callers push a
 * string of the form "<where clause>,<arg1>,..." with setParams into a reservoir that the
 * repository observes. On each update the repository moves to the HttpConstants.mPools executor,
 * splits the string and calls selectContacts. It then publishes the list as a Result, which stays
 * absent until the first string arrives. Observers register with addUpdatable, and get returns the
 * latest value.
 */
package com.lorvarel.content.ui.contact;

import android.support.annotation.NonNull;

import com.google.android.agera.Function;
import com.google.android.agera.Repositories;
import com.google.android.agera.Repository;
import com.google.android.agera.Reservoir;
import com.google.android.agera.Reservoirs;
import com.google.android.agera.Result;
import com.google.android.agera.Updatable;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpConstants;

import java.util.ArrayList;
import java.util.List;

public class SQLiteRepository {
	private Reservoir<String> mReservoir;
	private Repository<Result<List<Contact>>> mRepository;

	public SQLiteRepository() {
		Result<List<Contact>> result = Result.absent();
		mReservoir = Reservoirs.reservoir();
		// onUpdatesPerLoop merges updates that come in the same looper pass into one run. goTo
		// moves the query off the thread that called setParams.
		mRepository = Repositories.repositoryWithInitialValue(result).observe(mReservoir).onUpdatesPerLoop().goTo(HttpConstants.mPools)
				.getFrom(mReservoir).transform(new Function<Result<String>, Result<List<Contact>>>() {
					@NonNull
					@Override
					public Result<List<Contact>> apply(@NonNull Result<String> input) {
						if (input.isAbsent()) {
							return Result.<List<Contact>>absent();
						}
						// input format: "<where clause>,<arg1>,<arg2>,..."
						String str = input.get();
						List<Contact> list = new ArrayList<>();
						// A string with no comma gives an empty success rather than a query. For
						// example, "name like ?,%Li%" becomes the clause "name like ?" with params
						// ["%Li%"], while "x=?," yields params [""].
						if (StringUtils.isNotEmpty(str) && str.contains(",")) {
							String sql = str.substring(0, str.indexOf(","));
							String[] params = null;
							if (str.indexOf(",") < str.length()) {
								params = str.substring(str.indexOf(",") + 1).split(",");
							}
							list = MyApplication.getInstance().getDataBaseDao().selectContacts(sql, params);
						}
						// A null from the DAO becomes an empty list, so a success always carries a
						// list.
						if (list == null)
							list = new ArrayList<>(0);
						return Result.success(list);
					}
				})
				.goLazy()
				.thenTransform(new Function<Result<List<Contact>>,
						Result<List<Contact>>>() {
					@NonNull
					@Override
					public Result<List<Contact>> apply(
							@NonNull Result<List<Contact>> input) {
						return input;
					}
				})
				.compile();
	}

	/**
	 * Each string accepted here triggers one query run.
	 */
	public void setParams(String params) {
		mReservoir.accept(params);
	}

	public void addUpdatable(Updatable updatable) {
		mRepository.addUpdatable(updatable);
	}

	public void removeUpdatable(Updatable updatable) {
		mRepository.removeUpdatable(updatable);
	}

	public Result<List<Contact>> get() {
		return mRepository.get();
	}
}
