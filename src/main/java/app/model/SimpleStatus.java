package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Minimal reply that carries only the server's status string.
 */
public class SimpleStatus {
 @Expose
 @SerializedName("status")
 public String status;
}
