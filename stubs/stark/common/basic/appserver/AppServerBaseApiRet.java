/* Stand-in for stark.common.basic's app-server reply (the library is not served):
 * {"code": 0, "message": "...", "data": ...}, code 0 meaning success. */
package stark.common.basic.appserver;

public class AppServerBaseApiRet<T> {
    public int code;
    public String message;
    public T data;
}
