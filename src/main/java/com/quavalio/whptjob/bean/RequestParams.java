/*
 * Carries one request to the server: an int action code, the login token and a key-value data map.
 * Each constructor that takes a code copies the stored login token only when it is non-empty, so
 * an empty token leaves token null. The Builder collects string pairs and passes its map to the
 * two-argument constructor. Only code and token go through the Parcel, so data is lost when an
 * instance is parcelled and rebuilt.
 */
package com.quavalio.whptjob.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavalio.whptjob.base.AppSetting;

import java.util.HashMap;
import java.util.Map;

public final class RequestParams implements Parcelable {

    private int code;
    private String token;
    private Map<Object, Object> data;

    public RequestParams() {

    }

    public RequestParams(int code) {
        setCode(code);
        // getLoginToken must return a non-null string, since length() is called on it directly.
        if (AppSetting.getLoginToken().length() > 0)
            setToken(AppSetting.getLoginToken());
    }

    public RequestParams(int code, Map<Object, Object> requestParams) {
        setCode(code);
        if (AppSetting.getLoginToken().length() > 0)
            setToken(AppSetting.getLoginToken());
        // The map is stored by reference, not copied, so later changes the caller makes to it show
        // up in this request.
        setData(requestParams);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Map<Object, Object> getData() {
        return data;
    }

    public void setData(Map<Object, Object> data) {
        this.data = data;
    }

    /**
     * 添加参数方法
     *
     * @param key
     * @param value
     */
    public void SetRequestData(String key, Object value) {
        // The map is created on first use, so an instance made without a map can still take data.
        // Putting a key a second time replaces the earlier value.
        if (data == null) {
            data = new HashMap<>();
        }
        data.put(key, value);
    }

    /**
     * 以下为为Parcelable 接口做的准备-------------------------------------------
     */
    /**
     * 读出 Parcel 中的数据,供外部类反序列化本类数据使用
     *
     * @param in
     */
    protected RequestParams(Parcel in) {
        // Only code and token are read, matching writeToParcel, so data stays null after
        // unparcelling.
        code = in.readInt();
        token = in.readString();
    }

    /**
     * 实现 Parcelable接口，最重要的方法，将类的数据写入外部提供的Parcel中，在打包需要传输的数据时使用
     *
     * @param dest
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(token);
    }

    /**
     * 实现 Parcelable接口，指明当前类
     */
    public static final Creator<RequestParams> CREATOR = new Creator<RequestParams>() {
        /**
         * 将打包的 Parcel数据读取成需要的类对象，供外面的CREATOR变量反序列化本类对象时使用
         *
         * @param in
         * @return
         */
        @Override
        public RequestParams createFromParcel(Parcel in) {
            return new RequestParams(in);
        }

        /**
         * 创建一个类型为T，长度为size的数据
         *
         * @param size
         * @return
         */
        @Override
        public RequestParams[] newArray(int size) {
            return new RequestParams[size];
        }
    };

    /**
     * 实现 Parcelable接口，方法默认返回0
     *
     * @return
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * build模型
     */
    public static final class Builder {

        private int code;

        Map<Object, Object> requestParams = new HashMap<>();

        public Builder(int code) {
            this.code = code;
        }

        public Builder AddRequestData(String key, String value) {
            requestParams.put(key, value);
            return this;
        }

        public RequestParams build() {
            // Passes this builder's own map. Building twice gives two requests that share one map,
            // and a later AddRequestData call changes both of them.
            return new RequestParams(code, requestParams);
        }
    }
}
