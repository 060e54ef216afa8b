/*
 * One int constant per category, with JOB_n equal to n for n from 1 to 12. The class has no other
 * members.
 */
package com.quavalio.whptjob.setting;

/**
 * Job category ids, sent as "sid" with request 2001.
 */
public class JobSetting {
    public static final int JOB_1 = 1;
    public static final int JOB_2 = 2;
    public static final int JOB_3 = 3;
    public static final int JOB_4 = 4;
    public static final int JOB_5 = 5;
    public static final int JOB_6 = 6;
    public static final int JOB_7 = 7;
    public static final int JOB_8 = 8;
    public static final int JOB_9 = 9;
    public static final int JOB_10 = 10;
    public static final int JOB_11 = 11;
    public static final int JOB_12 = 12;
}
