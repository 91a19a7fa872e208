/*
 * Renders the camera frame as an edge map. The vertex shader computes eight neighbouring texture
 * coordinates, each one texel away, and the fragment shader applies a 3x3 Sobel-style kernel to
 * the red channel of those neighbours, writing one minus the gradient length as gray. The texel
 * size comes from width and height, which bindExtraTextures turns into uniforms on every draw, so
 * the caller must set both to the frame size before drawing. The uniform locations are looked up
 * only after the base class has built the program.
 */
package org.welnovel.messenger.camera.filter

import android.content.Context
import android.opengl.GLES20

class EdgeDetectionFilter(context: Context) : ShaderFilter(vertexShaderSource, fragmentShaderSource) {

    private var texelWidthHandle: Int = 0
    private var texelHeightHandle: Int = 0

    /**
     * Setting -1 marks the locations as not yet looked up; GL ignores glUniform calls given
     * location -1.
     */
    init {
        this.context = context
        texelWidthHandle = -1
        texelHeightHandle = -1
    }

    override fun bindExtraTextures() {
        // One texel in texture units: a width of 640 sends 1/640 = 0.0015625. Width and height
        // must therefore be nonzero frame sizes before the first draw.
        GLES20.glUniform1f(texelWidthHandle, (1.0 / width).toFloat())
        GLES20.glUniform1f(texelHeightHandle, (1.0 / height).toFloat())
    }

    override fun initProgram() {
        // super.initProgram must run first, because it compiles and links the program that the
        // lookups below query.
        super.initProgram()

        texelWidthHandle = GLES20.glGetUniformLocation(program, "texelWidth")
        texelHeightHandle = GLES20.glGetUniformLocation(program, "texelHeight")
    }

    companion object {
        /**
         * The offsets are added after uTextureMatrix is applied, so they step one texel in the
         * transformed coordinate space. "top" subtracts the height step and "bottom" adds it. All
         * eight neighbour coordinates are passed as varyings, so the fragment shader samples
         * without computing offsets itself.
         */
        val vertexShaderSource = "        attribute vec4 aPosition;\n" +
                "        attribute vec4 aTextureCoordinate;\n" +
                "        \n" +
                "        uniform mat4 uTextureMatrix;\n" +
                "        \n" +
                "        uniform float texelWidth;\n" +
                "        uniform float texelHeight; \n" +
                "        \n" +
                "        varying vec2 vTextureCoord;\n" +
                "        varying vec2 leftTextureCoordinate;\n" +
                "        varying vec2 rightTextureCoordinate;\n" +
                "        \n" +
                "        varying vec2 topTextureCoordinate;\n" +
                "        varying vec2 topLeftTextureCoordinate;\n" +
                "        varying vec2 topRightTextureCoordinate;\n" +
                "        \n" +
                "        varying vec2 bottomTextureCoordinate;\n" +
                "        varying vec2 bottomLeftTextureCoordinate;\n" +
                "        varying vec2 bottomRightTextureCoordinate;\n" +
                "        \n" +
                "        void main()\n" +
                "        {\n" +
                "            gl_Position = aPosition;\n" +
                "        \n" +
                "            vec2 widthStep = vec2(texelWidth, 0.0);\n" +
                "            vec2 heightStep = vec2(0.0, texelHeight);\n" +
                "            vec2 widthHeightStep = vec2(texelWidth, texelHeight);\n" +
                "            vec2 widthNegativeHeightStep = vec2(texelWidth, -texelHeight);\n" +
                "        \n" +
                "            vTextureCoord = (uTextureMatrix * aTextureCoordinate).xy;\n" +
                "        \n" +
                "            leftTextureCoordinate = vTextureCoord.xy - widthStep;\n" +
                "            rightTextureCoordinate = vTextureCoord.xy + widthStep;\n" +
                "        \n" +
                "            topTextureCoordinate = vTextureCoord.xy - heightStep;\n" +
                "            topLeftTextureCoordinate = vTextureCoord.xy - widthHeightStep;\n" +
                "            topRightTextureCoordinate = vTextureCoord.xy + widthNegativeHeightStep;\n" +
                "        \n" +
                "            bottomTextureCoordinate = vTextureCoord.xy + heightStep;\n" +
                "            bottomLeftTextureCoordinate = vTextureCoord.xy - widthNegativeHeightStep;\n" +
                "            bottomRightTextureCoordinate = vTextureCoord.xy + widthHeightStep;\n" +
                "}"
        /**
         * h is the weighted bottom row minus the weighted top row, and v is the right column minus
         * the left, each weighted 1, 2, 1. In a flat area both are 0 and mag is 1, which is white.
         * Where the top row reads 0 and the bottom row reads 1, h = 1 + 2 + 1 = 4, v = 0 and mag =
         * 1 - 4 = -3, which is written as black, so edges come out dark on white. Only red is
         * sampled, so a change in colour without a change in red gives no edge.
         */
        val fragmentShaderSource = "#extension GL_OES_EGL_image_external : require\n" +
                "\n" +
                "precision mediump float;\n" +
                "\n" +
                "uniform samplerExternalOES uTextureSampler;\n" +
                "\n" +
                "varying vec2 vTextureCoord;\n" +
                "varying vec2 leftTextureCoordinate;\n" +
                "varying vec2 rightTextureCoordinate;\n" +
                "\n" +
                "varying vec2 topTextureCoordinate;\n" +
                "varying vec2 topLeftTextureCoordinate;\n" +
                "varying vec2 topRightTextureCoordinate;\n" +
                "\n" +
                "varying vec2 bottomTextureCoordinate;\n" +
                "varying vec2 bottomLeftTextureCoordinate;\n" +
                "varying vec2 bottomRightTextureCoordinate;\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "    float bottomLeftIntensity = texture2D(uTextureSampler, bottomLeftTextureCoordinate).r;\n" +
                "    float topRightIntensity = texture2D(uTextureSampler, topRightTextureCoordinate).r;\n" +
                "    float topLeftIntensity = texture2D(uTextureSampler, topLeftTextureCoordinate).r;\n" +
                "    float bottomRightIntensity = texture2D(uTextureSampler, bottomRightTextureCoordinate).r;\n" +
                "    float leftIntensity = texture2D(uTextureSampler, leftTextureCoordinate).r;\n" +
                "    float rightIntensity = texture2D(uTextureSampler, rightTextureCoordinate).r;\n" +
                "    float bottomIntensity = texture2D(uTextureSampler, bottomTextureCoordinate).r;\n" +
                "    float topIntensity = texture2D(uTextureSampler, topTextureCoordinate).r;\n" +
                "    float h = -topLeftIntensity - 2.0 * topIntensity - topRightIntensity + bottomLeftIntensity + 2.0 * bottomIntensity + bottomRightIntensity;\n" +
                "    float v = -bottomLeftIntensity - 2.0 * leftIntensity - topLeftIntensity + bottomRightIntensity + 2.0 * rightIntensity + topRightIntensity;\n" +
                "\n" +
                "    float mag = 1.0 - (length(vec2(h, v)));\n" +
                "\n" +
                "    gl_FragColor = vec4(vec3(mag), 1.0);\n" +
                "}"
    }
}
