/*
 * Turns push callbacks from the PushMessageReceiver base class into app behaviour. a(Context, f)
 * acts only when message.n() is 0. It picks a target activity from the type entry in message.o()
 * and posts a system notification whose intent opens that activity. It also raises the matching
 * counter in the session's cached NotificationCountResult, saves it and posts it on the event bus.
 * b(Context, f) uses the same type routing but starts the activity at once, and when n() is 1 it
 * stores a log level instead. a(Context, e) registers a push token after a successful register
 * command.
 */
package com.prirator.abizbest.app.background;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.prirator.abizbest.api.json.NotificationCountResult;
import com.prirator.abizbest.app.EventBusHolder;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.UserSession;
import com.prirator.abizbest.app.logic.phone.home.activity.PushGoToWebBrowserActivity;
import com.prirator.abizbest.app.logic.phone.home.activity.PushInfomationActivity;
import com.prirator.abizbest.app.logic.phone.home.activity.PushMessageActivity;
import com.prirator.abizbest.app.logic.phone.notification.activity.MainActivity;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.NotificationUtils;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xiaomi.mipush.sdk.e;
import com.xiaomi.mipush.sdk.f;

public class XiaoMiMessageReceiver extends PushMessageReceiver {

    /**
     * 用来接收服务器向客户端发送的消息
     */
    @Override
    public void a(Context context, f message) {

        // When message.n() is 1 nothing is shown and no counter changes; b handles that value by
        // storing a log level.
        if (message.n() == 1) {
            return;
        }

        // Any n() other than 0 or 1 is ignored as well.
        if (message.n() == 0) {
            // push队列的处理
            UserSession session = SessionManager.INSTANCE.getSession();
            // Without a session or cached counts a fresh NotificationCountResult is used, so the
            // counts are still posted but not saved.
            NotificationCountResult notifications = session == null || session.getCachedNotification() == null
                    ? new NotificationCountResult() : session.getCachedNotification();
            // For type 4, message.d() is the URL: openMode 1 opens it in PushMessageActivity, and
            // any other or missing openMode goes to PushGoToWebBrowserActivity.
            if (message.o().containsKey("type")
                    && message.o().get("type").equals("4")) {
                String url = message.d();
                Intent i;
                if (message.o().containsKey("openMode")
                        && message.o().get("openMode").equals("1")) {
                    // 在push消息界面打开
                    i = new Intent(context, PushMessageActivity.class);
                    i.putExtra("url", url);
                    // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an
                    // activity and cannot start one into an existing task.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // This branch passes message.g() as the last text argument, while the other
                    // branches pass message.k().
                    NotificationUtils.notification(message.i(), context,
                            R.drawable.mipush_notification,
                            R.drawable.mipush_small_notification,
                            message.l(), message.l(), message.g(), i);
                } else {
                    // 直接跳转到外置浏览器中
                    i = new Intent(context, PushGoToWebBrowserActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("url", url);
                    NotificationUtils.notification(message.i(), context,
                            R.drawable.mipush_notification,
                            R.drawable.mipush_small_notification,
                            message.l(), message.l(), message.k(), i);
                }
                // Both type 4 paths add one to the sys counter; type 5 below changes no counter.
                notifications.setSys(notifications.getSys() + 1);
            } else if (message.o().containsKey("type")
                    && message.o().get("type").equals("5")) {
                Intent i = new Intent(context, PushInfomationActivity.class);
                i.putExtra("url", message.d());
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                NotificationUtils.notification(message.i(), context,
                        R.drawable.mipush_notification,
                        R.drawable.mipush_small_notification,
                        message.l(), message.l(), message.k(), i);

            } else {
                // Types 1, 2 and 3, and any other or missing type, open MainActivity, and userName
                // is forwarded when present.
                Intent i = new Intent(context, MainActivity.class);
                if (message.o().containsKey("userName")) {
                    i.putExtra("userName", message.o().get("userName"));
                }
                // id stays 0 when the type is not 1, 2 or 3, so no counter changes; for example,
                // type 2 sends btn_notification_3 as id and adds one to orderOverday.
                int id = 0;
                if (message.o().containsKey("type")
                        && message.o().get("type").equals("1")) {
                    // 待支付订单
                    notifications.setOrderPay(notifications.getOrderPay() + 1);
                    id = R.id.btn_notification_2;
                } else if (message.o().containsKey("type")
                        && message.o().get("type").equals("2")) {
                    // 待送到订单
                    id = R.id.btn_notification_3;
                    notifications
                            .setOrderOverday(notifications.getOrderOverday() + 1);
                } else if (message.o().containsKey("type")
                        && message.o().get("type").equals("3")) {
                    // 待送到备货
                    id = R.id.btn_notification_4;
                    notifications
                            .setWarehouse(notifications.getWarehouse() + 1);
                }

                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("id", id);
                NotificationUtils.notification(message.i(), context,
                        R.drawable.mipush_notification,
                        R.drawable.mipush_small_notification,
                        message.l(), message.l(), message.k(), i);
            }
            // Counts are saved only when there is a session, but they are posted to the event bus
            // on every n() of 0, so subscribers refresh either way.
            if (session != null)
                session.saveNotification(notifications);
            EventBusHolder.getEventBus().post(notifications);

        }
    }

    @Override
    public void b(Context context, f message) {

        // message.d() is parsed and committed under log_level_key; text that is not a number makes
        // Integer.parseInt throw NumberFormatException before anything is stored.
        if (message.n() == 1) {
            // the content carries a new logging level
            String content = message.d();
            SessionManager.INSTANCE
                    .getSessionPreferences()
                    .edit()
                    .putInt("log_level_key",
                            Integer.parseInt(content)).commit();
            return;
        }
        if (message.n() == 0) {

            // The routing mirrors a(Context, f) branch for branch, but it starts the activity
            // directly and leaves counters and session untouched.
            if (message.o().containsKey("type")
                    && message.o().get("type").equals("4")) {
                String url = message.d();
                if (message.o().containsKey("openMode")
                        && message.o().get("openMode").equals("1")) {
                    // 在push消息界面打开
                    Intent i = new Intent(context, PushMessageActivity.class);
                    i.putExtra("url", url);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                } else {
                    // 直接跳转到外置浏览器中
                    Intent i = new Intent(context,
                            PushGoToWebBrowserActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("url", url);
                    context.startActivity(i);
                }
            } else if (message.o().containsKey("type")
                    && message.o().get("type").equals("5")) {
                Intent i = new Intent(context, PushInfomationActivity.class);
                i.putExtra("url", message.d());
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } else {

                int id = 0;
                Intent i = new Intent(context, MainActivity.class);
                if (message.o().containsKey("userName")) {
                    i.putExtra("userName", message.o().get("userName"));
                }

                if (message.o().containsKey("type")
                        && message.o().get("type").equals("1")) {
                    // 待支付订单
                    id = R.id.btn_notification_2;
                } else if (message.o().containsKey("type")
                        && message.o().get("type").equals("2")) {
                    // 待送到订单
                    id = R.id.btn_notification_3;
                } else if (message.o().containsKey("type")
                        && message.o().get("type").equals("3")) {
                    // 待送到备货
                    id = R.id.btn_notification_4;
                }

                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("id", id);
                context.startActivity(i);
            }
        }

    }

    @Override
    public void a(Context context, e message) {

        // Every command result is logged under tag wl before its command name is checked.
        Log.w("wl", "onCommandResult:" + message.toString());
        String command = message.a();
        // Only a register command whose c() is 0 is acted on, and the first entry of b() is handed
        // to SessionManager; an empty b() would make get(0) throw.
        if ("register".equals(command) && message.c() == 0) {
            String registerId = message.b().get(0);
            SessionManager.INSTANCE.registerPushToken(registerId);
        }
    }
}
