/*
 * Holds one job posting as plain fields with getters and setters, and lets it travel between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel handle the same
 * seventeen values in the same fixed order. CREATOR gives the platform a way to call that
 * constructor when it rebuilds an instance. Apart from id and the two ints collectstate and
 * signstate, every value is a string, or a string list for contact_way, and nothing here parses or
 * checks them.
 */
package com.quavalio.whptjob.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class JobEntity implements Parcelable {
    private int id;
    private String title;
    private String paytype;
    private String jobtime;
    /**
     * Kept as text, like recruit_num and recruit_time below, so a caller that needs a number must
     * parse it itself.
     */
    private String price;
    private String link;
    private String sex;
    private String age;
    private String companyname;
    private String contents;
    private String contact_type;
    /**
     * May be null: writeStringList and createStringArrayList both handle a null list, so null
     * comes back as null after a Parcel round trip.
     */
    private List<String> contact_way;
    private String recruit_num;
    private String recruit_time;
    private String recruit_address;

    /**
     * Both ints default to 0 until a setter or the Parcel constructor assigns them.
     */
    private int collectstate;
    private int signstate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getJobtime() {
        return jobtime;
    }

    public void setJobtime(String jobtime) {
        this.jobtime = jobtime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getContact_type() {
        return contact_type;
    }

    public void setContact_type(String contact_type) {
        this.contact_type = contact_type;
    }

    public List<String> getContact_way() {
        return contact_way;
    }

    public void setContact_way(List<String> contact_way) {
        this.contact_way = contact_way;
    }

    public String getRecruit_num() {
        return recruit_num;
    }

    public void setRecruit_num(String recruit_num) {
        this.recruit_num = recruit_num;
    }

    public String getRecruit_time() {
        return recruit_time;
    }

    public void setRecruit_time(String recruit_time) {
        this.recruit_time = recruit_time;
    }

    public String getRecruit_address() {
        return recruit_address;
    }

    public void setRecruit_address(String recruit_address) {
        this.recruit_address = recruit_address;
    }

    public int getCollectstate() {
        return collectstate;
    }

    public void setCollectstate(int collectstate) {
        this.collectstate = collectstate;
    }

    public int getSignstate() {
        return signstate;
    }

    public void setSignstate(int signstate) {
        this.signstate = signstate;
    }

    /** 读出 Parcel 中的数据,供外部类反序列化本类数据使用
     *
     * @param in
     */
    protected JobEntity(Parcel in) {
        // Reads must follow writeToParcel's order exactly, because Parcel values carry no names.
        // Swapping two string reads would put title into paytype, and a misplaced int read would
        // shift every value after it.
        id = in.readInt();
        title = in.readString();
        paytype = in.readString();
        jobtime = in.readString();
        price = in.readString();
        link = in.readString();
        sex = in.readString();
        age = in.readString();
        companyname = in.readString();
        contents = in.readString();
        contact_type = in.readString();
        // Pairs with writeStringList in writeToParcel. The list is stored as a count followed by
        // its strings, so both sides must use this matching pair.
        contact_way = in.createStringArrayList();
        recruit_num = in.readString();
        recruit_time = in.readString();
        recruit_address = in.readString();
        collectstate = in.readInt();
        signstate = in.readInt();
    }

    /** 实现 Parcelable接口，最重要的方法，将类的数据写入外部提供的Parcel中，在打包需要传输的数据时使用
     *
     * @param dest
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor. A new field must be added
        // at the same position in both methods.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(paytype);
        dest.writeString(jobtime);
        dest.writeString(price);
        dest.writeString(link);
        dest.writeString(sex);
        dest.writeString(age);
        dest.writeString(companyname);
        dest.writeString(contents);
        dest.writeString(contact_type);
        dest.writeStringList(contact_way);
        dest.writeString(recruit_num);
        dest.writeString(recruit_time);
        dest.writeString(recruit_address);
        dest.writeInt(collectstate);
        dest.writeInt(signstate);
    }

    /** 实现 Parcelable接口，指明当前类
     *
     */
    public static final Parcelable.Creator<JobEntity> CREATOR = new Parcelable.Creator<JobEntity>() {
        /** 将打包的 Parcel数据读取成需要的类对象，供外面的CREATOR变量反序列化本类对象时使用
         *
         * @param in
         * @return
         */
        public JobEntity createFromParcel(Parcel in) {
            // The platform calls this when unparcelling, so the protected Parcel constructor is
            // the only path by which parcelled data is read back.
            return new JobEntity(in);
        }

        /** 创建一个类型为T，长度为size的数据
         *
         * @param size
         * @return
         */
        public JobEntity[] newArray(int size) {
            // Returns an array of the requested length whose elements all start as null.
            return new JobEntity[size];
        }
    };

    /** 实现 Parcelable接口，方法默认返回0
     *
     * @return
     */
    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors.
        return 0;
    }
}
