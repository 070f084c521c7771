package com.syrelio.driver.socket.message.base;

/**
 * A frame of the socket, sent and received as JSON: its type (written as the constant's name),
 * the sender's uuid and, where the server wants it, the login token.
 */
public class Message {

    public enum MessageType {
        LOGIN,
        LOGIN_RESPONSE,
        HEART_BEAT,
        UPLOAD_LOCATION,
        UPLOAD_LOCATION_RESPONSE,
        PUSH,
        PUSH_RESPONSE,
        GET_LOCATION_ORDER,
        GET_LOCATION_ORDER_RESPONSE
    }

    private MessageType type;
    private String clientUuid;
    private String token;

    public Message() {
    }

    protected Message(MessageType type) {
        this.type = type;
    }

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
