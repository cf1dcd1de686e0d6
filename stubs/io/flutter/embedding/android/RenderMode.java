// Stand-in for the Flutter embedding (io.flutter:flutter_embedding, not served): RenderMode.
package io.flutter.embedding.android;

public enum RenderMode {
    surface,
    texture,
    image
}
