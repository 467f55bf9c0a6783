/*
 * Immutable holder for the three agreement URLs that MyProtocolViewModel fills from one response;
 * each getter returns its constructor argument unchanged, null included.
 */
package com.evrerel.communitybiz.model;

/**
 * The URLs of the user agreement and the two privacy pages.
 */
public class ProtocolModel {
    private final String protocol;
    private final String privacy_protocol;
    private final String privacy_policy;

    public ProtocolModel(String protocol, String privacy_protocol, String privacy_policy) {
        this.protocol = protocol;
        this.privacy_protocol = privacy_protocol;
        this.privacy_policy = privacy_policy;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getPrivacy_protocol() {
        return privacy_protocol;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }
}
