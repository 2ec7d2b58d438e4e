/*
 * Sends JSON bodies over one shared OkHttp client and hands each reply back on the main thread.
 * send tags the request, enqueues it and logs the outcome; on success it posts OnResultData with
 * the caller's interfaceName, so one subclass method can handle replies from several interfaces.
 * Failures only log and show a toast.
 */
package com.velvolor.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.velvolor.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 页面碎片的基类。OKHttpPost、OKHttpPut 把 json 发给 url，返回的文字在主线程交给 OnResultData(interfaceName, res)。
 */
public abstract class BaseDataFragment extends Fragment {
    /**
     * Static, so every fragment shares one client and its connection pool.
     */
    public static final OkHttpClient client = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public abstract Activity getmActivity();

    public abstract String TAG();

    public abstract void OnResultData(String InterfaceName, String res);

    public void OKHttpPost(Context context, String tag, String interfaceName, String url, String json) {
        send(context, tag, interfaceName, new Request.Builder().url(url).post(RequestBody.create(JSON, json)));
    }

    public void OKHttpPut(Context context, String tag, String interfaceName, String url, String json) {
        send(context, tag, interfaceName, new Request.Builder().url(url).put(RequestBody.create(JSON, json)));
    }

    private void send(final Context context, final String tag, final String interfaceName, Request.Builder request) {
        final Handler main = new Handler(Looper.getMainLooper());
        // enqueue runs the call off the main thread, so both callbacks post back through main
        // before touching the UI.
        client.newCall(request.tag(tag).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i(tag, interfaceName + "：" + e);
                // OnResultData is not called on failure.
                main.post(() -> ToastUtil.showShort(context, "网络连接失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read whole whatever the HTTP status, so error responses also reach
                // OnResultData as text.
                final String res = response.body().string();
                LogUtil.i(tag, interfaceName + "：" + res);
                main.post(() -> OnResultData(interfaceName, res));
            }
        });
    }

    /**
     * Builds the Intent from mContext, so it works only after onAttach.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
