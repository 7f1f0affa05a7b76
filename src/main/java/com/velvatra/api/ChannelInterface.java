package com.velvatra.api;

/** A pay/login channel. */
public interface ChannelInterface extends ChotInterface {
    void mcpay(int id, float price, String goodItem, PayListener psif);

    void more();

    void exit(ExitListener egif);

    void doQuery(PayListener psif);
}
