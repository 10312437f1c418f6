// Stand-in for the BaseResponse of com.qingchen.lib, the app's base library (not served by any registry):
// the server's answer (flag 1 = success, message, data).
package com.qingchen.lib.network;

public class BaseResponse<T> {
    public int flag;
    public String message;
    public T data;
}
