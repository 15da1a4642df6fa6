/*
 * Static entry points for an analytics SDK: turn on its logging, configure it, record events,
 * stream single events, or trigger a report. Each event and report method first checks that
 * AnalyticsRegistry has a current instance and that ReportSwitch is enabled. If either check
 * fails, the method returns without logging anything. Events carry the tag of the registered
 * instance. Ordinary events go to EventDispatcher. Stream events are wrapped in a one-item
 * StreamEvent list and sent by their own StreamEventTask.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.UUID;

import org.json.JSONObject;

public class AnalyticsFacade {

  /**
   * Prints a banner to the platform log under the FormalHASDK tag. It then sets the shared log
   * config to level 3 and enables it.
   */
  public static void initLogging() {
    LogConfig logConfig = AnalyticsLog.config;
    String lineSeparator = System.lineSeparator();
    String secondLineSeparator = System.lineSeparator();
    int sdkLevel = AnalyticsSdkInfo.level;
    Log.i("FormalHASDK",
        lineSeparator + "======================================= " + secondLineSeparator + "FormalHASDK_2.2.0.313"
        + System.lineSeparator() + "=======================================");
    logConfig.level = 3;
    logConfig.enabled = true;
  }

  /**
   * Reports initialized once the shared SDK state holds a non-null context.
   */
  public static boolean isInitialized() {
    return SdkState.instance.context != null;
  }

  /**
   * Each of the three device-reporting flags is copied into both the primary and the secondary
   * config. The region is set for types 0 and 1, so both collection types get the same settings.
   * The app id is stored last, and create() is called only after every setting is on the builder.
   */
  public static void configure(Context context, boolean isReportAndroidImei,
      boolean isReportUDID,boolean isReportHmsSn,String region, String appid) {
    AnalyticsBuilder builder = new AnalyticsBuilder(context);
    AnalyticsLog.info("hmsSdk", "Builder.setEnableImei(boolean isReportAndroidImei) is execute.");
    ((ReportConfig) builder.primaryConfig).deviceOptions.reportImei = isReportAndroidImei;
    ((ReportConfig) builder.secondaryConfig).deviceOptions.reportImei = isReportAndroidImei;
    AnalyticsLog.info("hmsSdk", "Builder.setEnableUDID(boolean isReportUDID) is execute.");
    ((ReportConfig) builder.primaryConfig).deviceOptions.reportUdid = isReportUDID;
    ((ReportConfig) builder.secondaryConfig).deviceOptions.reportUdid = isReportUDID;
    AnalyticsLog.info("hmsSdk", "Builder.setEnableSN(boolean isReportSN) is execute.");
    ((ReportConfig) builder.primaryConfig).deviceOptions.reportSn = isReportHmsSn;
    ((ReportConfig) builder.secondaryConfig).deviceOptions.reportSn = isReportHmsSn;
    builder.setTypeValue(0, region);
    builder.setTypeValue(1, region);
    AnalyticsLog.info("hmsSdk", "Builder.setAppID is execute");
    builder.appId = appid;
    builder.create();
  }

  public static void onEvent2(int type, String eventName,
      LinkedHashMap<String, String> keyValues) {
    // When no instance is registered or reporting is switched off, the event is dropped with no
    // log at all.
    if (AnalyticsRegistry.current() != null && ReportSwitch.shared.isEnabled()) {
      // Only types 0 and 1 are accepted. Any other value, such as 2 or -1, is logged at debug
      // level and dropped.
      if (type != 1 && type != 0) {
        AnalyticsLog.debug("hmsSdk", "Data type no longer collects range.type: " + type);
      } else {
        AnalyticsInstance instance = AnalyticsRegistry.instance;
        AnalyticsLog.debug("hmsSdk",
            "onEvent. TAG: " + (String) instance.tag + ", TYPE: " + type + ", eventId : " + eventName);
        // An invalid event id, or a type the instance has disabled, drops the whole event. An
        // invalid map only drops the parameters, so the event is still sent with a null map.
        if (!ParamChecker.isEventIdInvalid(eventName) && instance.isTypeEnabled(type)) {
          if (!ParamChecker.isMapValid(keyValues)) {
            AnalyticsLog.warn("hmsSdk",
                TextBuilder.start("onEvent() parameter mapValue will be cleared.TAG: ").append((String) instance.tag)
                .append(", TYPE: ").append(type).toString());
            keyValues = null;
          }
          JsonMapper mapper = JsonMapper.getInstance();
          String tag = (String) instance.tag;
          // The map, which may be null by now, is turned into JSON and dispatched under the
          // instance's tag.
          JSONObject object = mapper.toJson(keyValues);
          EventDispatcher.getInstance().onEvent(tag, type, eventName, object);
        } else {
          AnalyticsLog.warn("hmsSdk",
              TextBuilder.start("onEvent() parameters check fail. Nothing will be recorded.TAG: ")
              .append((String) instance.tag).append(", TYPE: ").append(type).toString());
        }
      }
    }
  }

  public static void onReport2() {
    if (AnalyticsRegistry.current() != null && ReportSwitch.shared.isEnabled()) {
      AnalyticsInstance instance = AnalyticsRegistry.instance;
      AnalyticsLog.debug("hmsSdk", "onReport. TAG: " + (String) instance.tag + ", TYPE: -1");
      JsonMapper mapper = JsonMapper.getInstance();
      String tag = (String) instance.tag;
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      // If the dispatcher has no context, nothing is reported and the warning is the only trace.
      if (dispatcher.context == null) {
        AnalyticsLog.warn("hmsSdk", "onReport() null context or SDK was not init.");
      } else {
        AnalyticsLog.info("hmsSdk", "onReport: Before calling runtaskhandler()");
        // The report uses the type name for -1 rather than either event type 0 or 1.
        dispatcher.onReport(tag, TypeUtils.typeName(-1), TypeUtils.environment());
      }
    }
  }

  /**
   * Runs the same checks as onEvent2. The event is then packed into a StreamEvent and sent right
   * away by its own StreamEventTask instead of going through EventDispatcher.
   */
  public static void onStreamEvent2(int i, String eventName,
      LinkedHashMap<String, String> keyValues) {
    if (AnalyticsRegistry.current() != null && ReportSwitch.shared.isEnabled()) {
      if (i != 1 && i != 0) {
        AnalyticsLog.debug("hmsSdk", "Data type no longer collects range.type: " + i);
      } else {
        AnalyticsInstance instance = AnalyticsRegistry.instance;
        AnalyticsLog.debug("hmsSdk",
            "onStreamEvent. TAG: " + (String) instance.tag + ", TYPE: " + i + ", eventId : " + eventName);
        if (!ParamChecker.isEventIdInvalid(eventName) && instance.isTypeEnabled(i)) {
          if (!ParamChecker.isMapValid(keyValues)) {
            AnalyticsLog.warn("hmsSdk",
                TextBuilder.start("onStreamEvent() parameter mapValue will be cleared.TAG: ")
                .append((String) instance.tag).append(", TYPE: ").append(i).toString());
            keyValues = null;
          }
          JsonMapper mapper = JsonMapper.getInstance();
          String tag = (String) instance.tag;
          JSONObject object = mapper.toJson(keyValues);
          EventDispatcher dispatcher = EventDispatcher.getInstance();
          // One timestamp serves twice: as the event time, written as a decimal string of epoch
          // milliseconds, and as the time used to look up the session.
          long currentTimeMillis = System.currentTimeMillis();
          String typeName = TypeUtils.typeName(i);
          String content = object.toString();
          AnalyticsLog.info("StreamEventHandler", "Begin to handle stream events...");
          StreamEvent event = new StreamEvent();
          event.eventId = eventName;
          event.type = typeName;
          event.content = content;
          event.time = String.valueOf(currentTimeMillis);
          // Session fields are filled only for the oper type, and only when sessions are enabled
          // for this tag and that type. For other types, sessionName and firstEvent stay unset.
          if ("oper".equals(typeName) && SessionConfig.isSessionEnabled(tag, "oper")) {
            Session session = SessionManager.getInstance().getSession(tag, currentTimeMillis);
            Session.State state = session.state;
            String sessionName;
            // If the session has no state yet, the name falls back to an empty string and
            // firstEvent to false, with an error logged for each.
            if (state == null) {
              AnalyticsLog.error("hmsSdk", "getSessionName(): session not prepared. onEvent() must be called first.");
              sessionName = "";
            } else {
              sessionName = state.name;
            }
            Session.State firstState = session.state;
            boolean first;
            if (firstState == null) {
              AnalyticsLog.error("hmsSdk", "isFirstEvent(): session not prepared. onEvent() must be called first.");
              first = false;
            } else {
              first = firstState.first;
            }
            Boolean firstEvent = first;
            event.sessionName = sessionName;
            event.firstEvent = String.valueOf(firstEvent);
          }
          // The request id is a random UUID with its four hyphens removed, leaving 32 hexadecimal
          // characters.
          String requestId = UUID.randomUUID().toString().replace("-", "");
          ArrayList list = new ArrayList<>();
          list.add(event);
          // Each call sends a list holding exactly this one event.
          new StreamEventTask(tag, typeName, TypeUtils.environment(), list, requestId).execute();
        } else {
          AnalyticsLog.warn("hmsSdk",
              TextBuilder.start("onStreamEvent() parameters check fail. Nothing will be recorded.TAG: ")
              .append((String) instance.tag).append(", TYPE: ").append(i).toString());
        }
      }
    }
  }
}
