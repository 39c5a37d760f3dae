// Stand-in for the V2Ray core's gomobile package libv2ray (not served): it starts on a well-formed
// JSON config with outbounds and refuses another, reports whether it runs, and keeps per-direction
// traffic counters, which addTraffic raises in place of real traffic.
package libv2ray;

import org.json.JSONException;
import org.json.JSONObject;

public class V2RayPoint {
    private String configureFileContent = "";
    private boolean running;
    private long uplink;
    private long downlink;

    public void setConfigureFileContent(String content) {
        configureFileContent = content;
    }

    public void runLoop(boolean preferIPv6) throws Exception {
        try {
            if (!new JSONObject(configureFileContent).has("outbounds")) {
                throw new Exception("config has no outbounds");
            }
        } catch (JSONException e) {
            throw new Exception("malformed config", e);
        }
        running = true;
    }

    public boolean getIsRunning() {
        return running;
    }

    public void stopLoop() {
        running = false;
    }

    /** Bytes carried by the outbound so far in one direction: "uplink" or "downlink". */
    public long queryStats(String tag, String direct) {
        // This ignores tag and never resets, whereas the core resets counters each query.
        return "uplink".equals(direct) ? uplink : downlink;
    }

    public void addTraffic(long up, long down) {
        uplink += up;
        downlink += down;
    }
}
