/* Stand-in for stark.common.basic's login and payment event callbacks (the library is not served). */
package stark.common.basic.event.usersys;

public interface IUserSysEvent {

    interface ILoginEventCallback {
        void onLogin();
    }

    interface IPayEventCallback {
        void onPayOk(boolean isOk);
    }

    interface IPayEventFreeNumCallback {
        /** Asks the app whether it still has free uses below maxNum. */
        boolean hasRemainFreeNum(int maxNum);

        void onPayOk(boolean isOk);
    }
}
