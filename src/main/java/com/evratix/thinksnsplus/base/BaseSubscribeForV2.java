package com.evratix.thinksnsplus.base;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Splits a request's outcome: onSuccess with the result, onFailure with the server's message and
 * HTTP code when it refused, onException for anything else (no connection, a parse error).
 */
public abstract class BaseSubscribeForV2<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
        // Once per item; a request with one response gives one onSuccess and then onCompleted,
        // which does nothing.
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Only HTTP status errors count as a refusal; connection and parse errors go to
        // onException.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            onFailure(readMessage(httpException), httpException.code());
        } else {
            onException(e);
        }
    }

    private static String readMessage(HttpException e) {
        try {
            // The error body can be read only once. An empty body, non-object JSON or a non-string
            // message all fall back to the HTTP reason phrase.
            JsonObject body = JsonParser.parseString(e.response().errorBody().string()).getAsJsonObject();
            if (body.has("message")) {
                return body.get("message").getAsString();
            }
        } catch (Exception ignored) {
            // not a JSON reply: fall back to the status line
        }
        return e.message();
    }

    protected abstract void onSuccess(T data);

    /**
     * Both do nothing by default, so a subclass that skips them drops errors silently.
     */
    protected void onFailure(String message, int code) {
    }

    protected void onException(Throwable throwable) {
    }
}
