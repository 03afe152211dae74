package com.lormetia.sms.modal;

/**
 * A received notification as kept in the local "Notification" table; status 1 means read.
 */
public class NotificationModel {
    private int id;
    private String title;
    private String message;
    private long time;
    private int status;
    private String url;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    public long getTime() { return time; }

    public void setTime(long time) { this.time = time; }

    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }
}
