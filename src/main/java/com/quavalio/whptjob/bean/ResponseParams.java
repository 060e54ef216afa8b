package com.quavalio.whptjob.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Reply envelope; state 1 marks success and data holds the decoded body.
 */
public class ResponseParams implements Parcelable {

    private int state;
    private String msg;
    private Map<Object, Object> data;
    private String responseData;
    /**
     * 手动解析使用
     */
    private Gson gsonHelper = null;
    /**
     * 以下为为Parcelable 接口做的准备-------------------------------------------
     */
    /**
     * 读出 Parcel 中的数据,供外部类反序列化本类数据使用
     *
     * @param in
     */
    protected ResponseParams(Parcel in) {
        // Data is not parcelled, so after unparcelling getData() is null and getItemData or
        // GetString throw NullPointerException.
        state = in.readInt();
        msg = in.readString();
        responseData = in.readString();
    }

    /**
     * 实现 Parcelable接口，最重要的方法，将类的数据写入外部提供的Parcel中，在打包需要传输的数据时使用
     *
     * @param dest
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
        dest.writeString(msg);
        dest.writeString(responseData);
    }

    public ResponseParams() {

    }

    public ResponseParams(int state, String msg) {
        setState(state);
        setMsg(msg);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Map<Object, Object> getData() {
        return data;
    }

    public void setData(Map<Object, Object> data) {
        this.data = data;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    /**
     * 获取指定的返回数据信息
     *
     * @param key
     * @return
     */
    public Object getItemData(String key) {
        // Data must be set before calling; a missing key gives null.
        if (getData().containsKey(key)) {
            return getData().get(key);
        }
        return null;
    }

    /**
     * 获取指定返回String 值
     *
     * @param key
     * @return
     */
    public String GetString(String key) {
        if (getData().containsKey(key)) {
            // A key present with a null value throws NullPointerException here; a missing key
            // gives "".
            return getData().get(key).toString();
        }
        return "";
    }

    /**
     * 获取指定返回Integer 值。先解析成double 然后才处理成Integer，解析失败返回0
     *
     * @param key
     * @return
     */
    public int GetInteger(String key) {
        try {
            // Gson decodes JSON numbers in an Object map as Double, so 5 arrives as "5.0", which
            // Integer.parseInt would reject. The cast truncates toward zero, e.g. 3.9 becomes 3
            // and -2.7 becomes -2; a missing key gives "", which fails to parse and returns 0.
            double value = Double.parseDouble(GetString(key));
            return (int) value;
        } catch (Exception ex) {
            return 0;
        }
    }


    /**
     * 获取指定返回对象，其它信息使用
     *
     * @param key
     * @param type  返回指定类型对象
     * @param <T>
     * @return
     */
    public <T> T getArray(String key, Type type) {
        // One Gson instance is created on first use and reused by getArray and getObject.
        if (gsonHelper == null)
            gsonHelper = new Gson();
        Object item = getItemData(key);
        // Values in data are Gson's generic maps and lists, so they are written back to JSON and
        // read again as the requested type. A missing key comes back as an empty array.
        String json = item == null ? "[]" : gsonHelper.toJson(item);
        return gsonHelper.fromJson(json, type);
    }

    /**
     * 获取指定返回对象，基础数据使用
     *
     * @param key
     * @param tClass 返回基础类型对象
     * @param <T>
     * @return
     */
    public <T> T getObject(String key, Type tClass) {
        if (gsonHelper == null)
            gsonHelper = new Gson();
        Object item = getItemData(key);
        String json = gsonHelper.toJson(item);
        return gsonHelper.fromJson(json, tClass);
    }

    /**
     * 检查返回是否成功
     *
     * @return
     */
    public boolean checkSuccess() {
        // Only state 1 counts as success; any other value is failure.
        return getState() == 1;
    }

    /**
     * 实现 Parcelable接口，指明当前类
     */
    public static final Parcelable.Creator<ResponseParams> CREATOR = new Parcelable.Creator<ResponseParams>() {
        /**
         * 将打包的 Parcel数据读取成需要的类对象，供外面的CREATOR变量反序列化本类对象时使用
         *
         * @param in
         * @return
         */

        public ResponseParams createFromParcel(Parcel in) {
            return new ResponseParams(in);
        }

        /**
         * 创建一个类型为T，长度为size的数据
         *
         * @param size
         * @return
         */
        public ResponseParams[] newArray(int size) {
            return new ResponseParams[size];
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

}
