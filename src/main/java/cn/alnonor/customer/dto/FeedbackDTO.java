/*
 * Contact way code, contact text and feedback content, all nullable, with no logic.
 */
package cn.alnonor.customer.dto;

/**
 * 反馈建议DTO
 */
public class FeedbackDTO {
    public Integer contactWay;
    public String contactContent;
    public String content;
}
