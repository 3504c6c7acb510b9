/*
 * Splits Retrofit results into two abstract hooks, so each call reaches exactly one of them.
 * Subclasses implement onSuccess for a usable body and onError for every other outcome.
 */
package sas.sipremcol.co.solscr.data.remote.utils;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Retrofit callback that hands the body of a successful response to onSuccess, and a failed call
 * or an unsuccessful response (as an HttpException) to onError.
 */
public abstract class BaseCallback<T> implements Callback<T> {

    public abstract void onSuccess(T body);

    public abstract void onError(Throwable e);

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        // A successful response without a body (e.g. 204) has nothing for onSuccess.
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(response.body());
        } else {
            // The HttpException wraps the response, so onError can still read its status code.
            onError(new HttpException(response));
        }
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        // Network and conversion failures arrive as the raw Throwable, not wrapped in
        // HttpException.
        onError(t);
    }
}
