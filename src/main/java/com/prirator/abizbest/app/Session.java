/*
 * Sessions come in two empty variants, LoggedInSession and AnonymousSession, told apart only by
 * their type.
 */
package com.prirator.abizbest.app;

/**
 * Current login user session.
 */
public abstract class Session {

    public static class LoggedInSession extends Session {

    }

    public static class AnonymousSession extends Session{

    }
}
