/*
 * A Retrofit converter factory whose converters parse each response body with Gson into the
 * requested type and check the errcode of any API envelope before returning it. The body is read
 * fully and always closed, and the parsed object is returned unchanged whatever its errcode.
 */
package com.garlalia.merchant.data.remote.converter;

import com.garlalia.base_core.data.IAPIResponse;
import com.garlalia.merchant.app.ErrorCodeConfig;
import com.garlalia.merchant.event.AccountErrorEvent;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads API answers with Gson. An envelope whose errcode is a token error posts an
 * AccountErrorEvent: an expired token as MSG_TOKEN_EXPIRE, a logged-out or replaced login as
 * MSG_ACCOUNT_OFFLINE.
 */
public final class MyGsonConverterFactory extends Converter.Factory {

    /**
     * One Gson instance is shared by every converter this factory hands out.
     */
    private final Gson gson;

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A new converter is made per call, holding the Gson adapter for the declared return type.
        return new ResponseConverter<>(gson.getAdapter(TypeToken.get(type)));
    }

    private static final class ResponseConverter<T> implements Converter<ResponseBody, T> {
        private final TypeAdapter<T> adapter;

        ResponseConverter(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                // value.string() buffers the whole body; a malformed body throws out of convert
                // after the finally closes it.
                T result = adapter.fromJson(value.string());
                // Only envelope types are checked; other types pass straight through.
                if (result instanceof IAPIResponse) {
                    postTokenError(((IAPIResponse) result).getErrcode());
                }
                return result;
            } finally {
                value.close();
            }
        }
    }

    /**
     * A null or unknown errcode matches no constant and posts nothing, because equals is called on
     * the constants.
     */
    private static void postTokenError(String errcode) {
        if (ErrorCodeConfig.API_TOKEN_ERROR_EXPIRE.equals(errcode)) {
            EventBus.getDefault().post(new AccountErrorEvent(AccountErrorEvent.MSG_TOKEN_EXPIRE));
        } else if (ErrorCodeConfig.API_TOKEN_ERROR_LOGOUT.equals(errcode)
                || ErrorCodeConfig.API_TOKEN_ERROR_OFFLINE.equals(errcode)) {
            EventBus.getDefault().post(new AccountErrorEvent(AccountErrorEvent.MSG_ACCOUNT_OFFLINE));
        }
    }
}
