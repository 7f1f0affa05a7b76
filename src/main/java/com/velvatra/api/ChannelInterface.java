/*
 * Adds paying, a more-games action, exit and a pending-order query to the common SDK lifecycle.
 */
package com.velvatra.api;

/** A pay/login channel. */
public interface ChannelInterface extends ChotInterface {
    void mcpay(int id, float price, String goodItem, PayListener listener);

    void more();

    void exit(ExitListener listener);

    void doQuery(PayListener listener);
}
