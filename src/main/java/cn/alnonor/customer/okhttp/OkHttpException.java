/*
 * A package-private exception type that declares no fields, constructors or methods.
 */
package cn.alnonor.customer.okhttp;

class OkHttpException extends Exception {
}
