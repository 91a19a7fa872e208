package annotations;

import io.grpc.MethodDescriptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks a generated method descriptor getter with the RPC it describes.
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface RpcMethod {
  /**
   * No element has a default, so each use must supply all four values.
   */
  String fullMethodName();

  Class<?> requestType();

  Class<?> responseType();

  /**
   * Kept in the class file but not visible through runtime reflection.
   */
  MethodDescriptor.MethodType methodType();
}
