/*
 * Wraps Volley in one process-wide object that sends JSON POST requests and loads images into
 * views. getInstance builds a single RequestQueue (1 MB disk cache, HTTP stack with a custom SSL
 * socket factory and an optional host rewrite) and an ImageLoader that shares that queue with
 * BitMapCache as its memory cache. buildJsonRequest posts the caller's JSON encrypted under a
 * "params" key; buildJson posts it unchanged with explicit JSON headers, a short retry policy and
 * a forced logout when the account is flagged. Both parse the reply with Gson into the caller's
 * type and pass it to the OnResult callback; on failure they dismiss the progress dialog and show
 * a toast. The diaplayImage overloads resolve relative paths against BASE_URL_IMAGE.
 */
package com.dortatix.yanzhengqi.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Network;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.util.LogUtils;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.newpackage.LoginActitity;
import com.dortatix.yanzhengqi.application.MyApplication;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.ModelBase.OnResult;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.network.ssl.SelfSSLSocketFactory;
import com.dortatix.yanzhengqi.utils.BitMapCache;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.json.MainEncrypt;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProjectApi {


    private static final String TAG = "MyProjectApi";
    private static MyProjectApi instance;
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    /**
     * The first call builds the queue and image loader from the application context; later calls
     * return that same object, so every request and image in the app shares one queue and one
     * cache.
     */
    public static MyProjectApi getInstance() {
        if (instance == null) {
            instance = new MyProjectApi(MyApplication.getContext());
        }
        return instance;
    }

    private MyProjectApi(Context context) {
        if (mRequestQueue == null) {
            SSLSocketFactory sslSocketFactory = SelfSSLSocketFactory.getSSLSocketFactory(context);
            // System property yanzhengqi.server (e.g. http://127.0.0.1:39117) replaces scheme, host and port of every URL.
            HurlStack.UrlRewriter rewriter = url -> System.getProperty("yanzhengqi.server") == null ? url
                    : System.getProperty("yanzhengqi.server") + url.replaceFirst("^[^:/]+://[^/]*", "");
            Network network = new BasicNetwork(new HurlStack(rewriter, sslSocketFactory));
            // 1024 * 1024 bytes = 1 MiB of response cache in the app's cache directory, shared by
            // JSON and image requests.
            Cache cache = new DiskBasedCache(context.getCacheDir(), 1024 * 1024);//缓存
            mRequestQueue = new RequestQueue(cache, network);
            // The queue must be started before requests added to it are dispatched; start launches
            // Volley's cache and network dispatcher threads.
            mRequestQueue.start();
        }
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(mRequestQueue, BitMapCache.getInstance());
        }
    }

    /**
     * Empties the whole disk cache, not one entry, so every cached response and image is fetched
     * again afterwards.
     */
    public void deleteDiskCache() {
        mRequestQueue.getCache().clear();
    }

    /**
     * Posts {"params": <encrypted JSON text>} to urlSuffix, which is used as the complete request
     * URL with nothing prepended, so callers pass a full ApiConstants address. json must not be
     * null because it is logged and serialized first. No headers or retry policy are set here, so
     * Volley defaults apply; replies are delivered on the main thread.
     */
    public void buildJsonRequest(String urlSuffix, final JSONObject json, final Type classType,
                                 final OnResult callBack) {

        LogUtils.e("request:" + urlSuffix + "   josn==" + json.toString());
        JSONObject jsonParams = new JSONObject();
        // If put throws, the request still goes out carrying an empty JSON object.
        try {
            jsonParams.put("params", MainEncrypt.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Method.POST,
                urlSuffix, jsonParams,
                new Listener<JSONObject>() {

                    @Override
                    public void onResponse(final JSONObject response) {
                        Log.i("tag", "result:" + response.toString());
                        LogUtils.e("result:" + response.toString());
                        // classType must describe a ModelBase subtype, or the assignment from
                        // fromJson fails with ClassCastException; malformed JSON only leaves model
                        // null and ends in the network toast below.
                        ModelBase model = null;
                        Gson gson = new Gson();
                        try {
                            model = gson.fromJson(response.toString(), classType);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (model != null) {
                            // Only a non-null model whose login flag is false reaches the
                            // callback, and this branch does not dismiss the progress dialog, so
                            // the callback must do it. A set flag only shows the disabled-user
                            // toast here, with no logout, unlike buildJson.
                            if (!model.isLoginFlag()) {
                                if (callBack != null) {
                                    callBack.OnListener(model);
                                } else {
                                    DialogUtil.cancelProgressDialog();
                                    MyToast.show("网络无连接，请查看网络设置", MyApplication.getContext());
                                }
                            } else {
                                DialogUtil.cancelProgressDialog();
                                MyToast.show("用户被禁用", MyApplication.getContext());
                            }
                        } else {
                            DialogUtil.cancelProgressDialog();
                            MyToast.show("网络无连接，请查看网络设置", MyApplication.getContext());
                        }
                    }
                },
                new Response.ErrorListener() {

                    // Every Volley error, whether timeout, HTTP status or unparsable body, ends
                    // here; the callback is never told, so callers get no failure signal beyond
                    // the toast.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        DialogUtil.cancelProgressDialog();
                        error.printStackTrace();
                        Log.d(TAG, "Error: " + error.getMessage());
                        MyToast.show("网络无连接，请查看网络设置", MyApplication.getContext());
                    }
                });
        mRequestQueue.add(jsonObjReq);
    }

    /**
     * Same parse-and-dispatch flow as buildJsonRequest, but the body is sent unencrypted and the
     * activity is needed to run the logout path.
     */
    public void buildJson(final Activity activity, String urlSuffix, final JSONObject json, final Type classType,
                          final OnResult callBack) {
        LogUtils.e("request:" + urlSuffix);
        final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Method.POST,
                urlSuffix, json,
                new Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.e("result:");
                        ModelBase model = null;
                        Gson gson = new Gson();
                        try {
                            model = gson.fromJson(response.toString(), classType);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (model != null) {
                            // A flagged account is logged out: stored user data is deleted, push
                            // is stopped, the login screen is started from the still-live activity
                            // before that activity finishes, and the callback is not called.
                            if(model.isLoginFlag()){
                                DialogUtil.cancelProgressDialog();
                                UserPersist.deleUser();
                                LogUtils.e("禁用极光5");
                                JPushInterface.stopPush(activity);
                                activity.startActivity(new Intent(activity, LoginActitity.class));
                                UserPersist.setFristLogin(false);
                                UserPersist.setUpdate(false);
                                activity.finish();
                                MyToast.show("用户被禁用", MyApplication.getContext());
                            } else if (callBack != null) {
                                callBack.OnListener(model);
                            } else {
                                DialogUtil.cancelProgressDialog();
                                MyToast.show("网络无连接，请查看网络设置", MyApplication.getContext());
                            }
                        } else {
                            DialogUtil.cancelProgressDialog();
                            MyToast.show("网络无连接，请查看网络设置", MyApplication.getContext());
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        DialogUtil.cancelProgressDialog();
                        error.printStackTrace();
                        Log.d(TAG, "Error: " + error.getMessage());
                        MyToast.show("网络无连接，请查看网络设置", MyApplication.getContext());
                    }
                }) {
            // Adds Content-Type and Accept JSON headers to this request; buildJsonRequest sets no
            // such headers.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/json");
                return headers;
            }
        };
        // 6000 ms initial timeout, one retry, backoff multiplier 1: Volley adds timeout ×
        // multiplier on retry, so the second attempt waits 12000 ms and the error listener fires
        // after about 18 s at worst.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                        6000,
                        1,
                        1f));
        mRequestQueue.add(jsonObjReq);
    }


    /**
     * Loads BASE_URL_IMAGE + url into imageView and falls back to defaultImage; width and height
     * are the maximum decode size, where 0 leaves that side unbounded.
     */
    public void diaplayImage(String url, final ImageView imageView,
                             final int defaultImage, int width, int height) {
        ImageListener listener = new ImageListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                imageView.setImageResource(defaultImage);
            }

            @Override
            public void onResponse(ImageContainer response, boolean isImmediate) {
                // Volley's ImageLoader first calls onResponse at once with a null bitmap when the
                // image is not in memory, so the default image serves as a placeholder until a
                // second call brings the bitmap.
                if (response.getBitmap() != null) {
                    try {
                        Bitmap bm = response.getBitmap();
                        // With no tag the bitmap is always shown; with a tag it is shown only if
                        // the request URL contains the tag text, so a reused view whose tag now
                        // names another image ignores the late reply.
                        if (imageView.getTag() == null) {
                            imageView.setImageBitmap(bm);
                        } else if (response.getRequestUrl().contains(
                                imageView.getTag().toString())) {
                            imageView.setImageBitmap(bm);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        imageView.setImageResource(defaultImage);
                    }
                } else {
                    imageView.setImageResource(defaultImage);
                }
            }
        };
        // Only width and height both 0 take the unscaled call here; a call such as width 200,
        // height 0 is bounded by width alone.
        if (width == 0 && height == 0) {
            mImageLoader.get(ApiConstants.BASE_URL_IMAGE + url, listener);
        } else {
            mImageLoader.get(ApiConstants.BASE_URL_IMAGE + url, listener, width,
                    height);
        }
    }

    /**
     * Forces a fresh download of BASE_URL_IMAGE + url by evicting it from the memory and disk
     * caches and then clearing the whole disk cache; img_defalut_bigger is the fallback, and the
     * progress dialog is dismissed once a bitmap arrives.
     */
    public void diaplayImage(String url, final ImageView imageView,
                             int width, int height) {
        // Asks BitMapCache to drop its stored bitmap for this address, applying its own rules to
        // the 0, 0 size arguments.
        BitMapCache.getInstance().clearBitmap(ApiConstants.BASE_URL_IMAGE + url, 0, 0);
        mRequestQueue.getCache().remove(ApiConstants.BASE_URL_IMAGE + url);//在缓存map中删除
        BitMapCache.getInstance().removeBitmapSize();//在缓存list中删除
        deleteDiskCache();
        // Here either dimension being 0 selects the unscaled load, unlike the other overload,
        // which needs both to be 0.
        if (width == 0 || height == 0) {
            // The log line reads the stored user's qrCodeUrl, not the url argument.
            LogUtils.e("qrCodeUrl==" + ApiConstants.BASE_URL_IMAGE + UserPersist.getUserBean().qrCodeUrl);
            mImageLoader.get(ApiConstants.BASE_URL_IMAGE + url, new ImageListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    imageView.setImageResource(R.drawable.img_defalut_bigger);
                }

                @Override
                public void onResponse(ImageContainer response,
                                       boolean isImmediate) {
                    // A null bitmap, including Volley's immediate placeholder call, shows the
                    // fallback; in this branch an error leaves the progress dialog open.
                    if (response.getBitmap() != null) {
                        imageView.setImageBitmap(response.getBitmap());
                        DialogUtil.cancelProgressDialog();
                    } else {
                        imageView.setImageResource(R.drawable.img_defalut_bigger);
                    }
                }
            });
        } else {
            mImageLoader.get(ApiConstants.BASE_URL_IMAGE + url, new ImageListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    imageView.setImageResource(R.drawable.img_defalut_bigger);
                    DialogUtil.cancelProgressDialog();
                    MyToast.show("网络无连接，请查看网络设置", MyApplication.getContext());
                }

                @Override
                public void onResponse(ImageContainer response,
                                       boolean isImmediate) {
                    if (response.getBitmap() != null) {
                        imageView.setImageBitmap(response.getBitmap());
                        DialogUtil.cancelProgressDialog();
                    } else {
                        imageView.setImageResource(R.drawable.img_defalut_bigger);
                    }
                }
            }, width,
                    height);
        }
    }
}
