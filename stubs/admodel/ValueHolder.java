// Stand-in for the Unity SCAR adapter's holder of the request agent that ScarAdLoader reads in its second request mode.
package admodel;

public final class ValueHolder {
    public final AgentInfo agentInfo;

    public ValueHolder(AgentInfo agentInfo) {
        this.agentInfo = agentInfo;
    }

    public static final class AgentInfo {
        public final String requestAgent;

        public AgentInfo(String requestAgent) {
            this.requestAgent = requestAgent;
        }
    }
}
