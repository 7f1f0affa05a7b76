/*
 * Runnable that ends the whole process with System.exit(0) when run.
 */
package com.caldaza.i;

class ExitRunnable implements Runnable {
    final LoginListener owner;

    ExitRunnable(LoginListener loginListener) {
        owner = loginListener;
    }

    @Override
    public void run() {
        System.exit(0);
    }
}
