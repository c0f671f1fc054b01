/*
 * An empty event class that declares no fields and no methods.
 */
package cn.alnonor.customer.eventbus;

public class MessageEvent {
}
