/*
 * Gson-mapped reply holding one status string, which StatusCallback compares with "success".
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusResponse {
 @Expose
 @SerializedName("status")
 public String status;
}
