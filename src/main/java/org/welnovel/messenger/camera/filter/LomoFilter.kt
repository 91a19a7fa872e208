/*
 * Applies two lookup images to the camera frame. First comes a per-channel curve from the lomo
 * map, then a darkening that depends on distance from the centre, taken from the vignette map. The
 * filter uses the base vertex shader and adds two 2D samplers, which bindExtraTextures binds to
 * units 3 and 4 on every draw. initProgram loads both images once the base program exists, and
 * context is set in init because that loading needs it.
 */
package org.welnovel.messenger.camera.filter

import android.content.Context
import android.opengl.GLES20
import tadb.knyvzmmx.frflxcfwv.R

class LomoFilter(context: Context) : ShaderFilter(ShaderFilter.defaultVertexShader, fragmentShaderSource) {

    private var inputImageTexture2Handle: Int = 0
    private var inputImageTexture3Handle: Int = 0

    private var lomoMapTexture: Int = 0
    private var vignetteMapTexture: Int = 0

    /**
     * -1 marks the handles and textures as unset until initProgram fills them in.
     */
    init {
        this.context = context
        inputImageTexture2Handle = -1
        inputImageTexture3Handle = -1
        lomoMapTexture = -1
        vignetteMapTexture = -1
    }

    override fun bindExtraTextures() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lomoMapTexture)
        GLES20.glUniform1i(inputImageTexture2Handle, 3)

        GLES20.glActiveTexture(GLES20.GL_TEXTURE4)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, vignetteMapTexture)
        GLES20.glUniform1i(inputImageTexture3Handle, 4)
    }

    override fun initProgram() {
        super.initProgram()

        inputImageTexture2Handle = GLES20.glGetUniformLocation(program, "uInputImageTexture2")
        inputImageTexture3Handle = GLES20.glGetUniformLocation(program, "uInputImageTexture3")

        // Runs again when ensureInitialized follows destroy, so both images are loaded anew with
        // each program build.
        lomoMapTexture = TextureLoader.loadTexture(context, R.drawable.lomo_map)
        vignetteMapTexture = TextureLoader.loadTexture(context, R.drawable.vignette_map)
    }

    companion object {

        /**
         * tc maps the coordinate from 0..1 to -1..1, and d is its squared length: 0 at the centre
         * and 1 at the middle of an edge, since (0.5, 1) gives tc (0, 1). Each channel is then
         * looked up at column d and at a row given by its own value after the first mapping.
         * lookup.y is updated before each read, so every channel uses its own row.
         */
        val fragmentShaderSource = "#extension GL_OES_EGL_image_external : require\n" +
                "\n" +
                "precision mediump float;\n" +
                "\n" +
                "uniform samplerExternalOES uTextureSampler;\n" +
                "uniform sampler2D uInputImageTexture2;\n" +
                "uniform sampler2D uInputImageTexture3;\n" +
                "\n" +
                "varying vec2 vTextureCoord;\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "\n" +
                "    vec3 texel = texture2D(uTextureSampler, vTextureCoord).rgb;\n" +
                "\n" +
                "    vec2 red = vec2(texel.r, 0.16666);\n" +
                "    vec2 green = vec2(texel.g, 0.5);\n" +
                "    vec2 blue = vec2(texel.b, 0.83333);\n" +
                "\n" +
                "    texel.rgb = vec3(\n" +
                "    texture2D(uInputImageTexture2, red).r,\n" +
                "    texture2D(uInputImageTexture2, green).g,\n" +
                "    texture2D(uInputImageTexture2, blue).b);\n" +
                "\n" +
                "    vec2 tc = (2.0 * vTextureCoord) - 1.0;\n" +
                "    float d = dot(tc, tc);\n" +
                "    vec2 lookup = vec2(d, texel.r);\n" +
                "    texel.r = texture2D(uInputImageTexture3, lookup).r;\n" +
                "    lookup.y = texel.g;\n" +
                "    texel.g = texture2D(uInputImageTexture3, lookup).g;\n" +
                "    lookup.y = texel.b;\n" +
                "    texel.b\t= texture2D(uInputImageTexture3, lookup).b;\n" +
                "\n" +
                "    gl_FragColor = vec4(texel,1.0);\n" +
                "}"
    }
}
