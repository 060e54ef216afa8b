/*
 * Declares an empty utility class with no members or behavior.
 */
package com.quavalio.whptjob.utils;

public class HttpUtils {

}
