package cn.alnonor.customer.util;

public final class UpdateManager$1$$ExternalSyntheticApiModelOutline0 {
}
