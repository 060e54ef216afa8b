/*
 * Plain data holder for the logged-in user, with a getter and setter per field and no logic. Gson
 * reads and writes the private fields by their names, so renaming a field changes the JSON keys
 * that AppSetting stores.
 */
package com.quavalio.whptjob.bean;

/**
 * The logged-in user, stored by AppSetting as Gson JSON. sex is 0 for 男 and 1 for 女.
 */
public class UserInfo {
    /**
     * Carried by requests through RequestParams. After login, the account test checks that it
     * equals new RequestParams(2005).getToken().
     */
    private String token;
    private String phone;
    private String name;
    private int sex;
    /**
     * A whole number; a user whose JSON lacks this key reads it as 0.
     */
    private int age;
    private String intime;
    private String school;
    private String jingli;
    private String pingjia;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getJingli() {
        return jingli;
    }

    public void setJingli(String jingli) {
        this.jingli = jingli;
    }

    public String getPingjia() {
        return pingjia;
    }

    public void setPingjia(String pingjia) {
        this.pingjia = pingjia;
    }
}
